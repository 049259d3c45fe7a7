/*
 * Binds a ContactFilterModel to a row with a title, a hint and an image-button switch. A value of
 * 1 shows the gray image and any other value shows the blue one. The drawable id is also stored in
 * the button's tag, and the click handler reads that tag, not the model, to decide which way to
 * toggle. A tap flips the image, the tag and data.value, and reports a change of plus or minus
 * one, so the callback's count follows the rows whose value is 1.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class SwitchSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mainLayout: ConstraintLayout =
        view.findViewById(R.id.switchSelection_con_main)
    val titleText: AppCompatTextView =
        view.findViewById(R.id.switchSelection_tv_title)
    val hintText: AppCompatTextView =
        view.findViewById(R.id.switchSelection_tv_hintTips)
    val switchButton: AppCompatImageButton =
        view.findViewById(R.id.switchSelection_imgBtn_switch)

    fun bind(
        data: ContactFilterModel,
        position: Int,
        callback: SelectionCallback?
    ): View {
        // The 40dp top and 24dp bottom padding is applied again on every bind.
        val v = itemView

        // Initial padding
        mainLayout.setPadding(
            0,
            DensityUtils.dpToPx(v.context, 40f),
            0,
            DensityUtils.dpToPx(v.context, 24f)
        )

        titleText.text = data.title
        hintText.text = data.tips

        // Initialize switch state
        if (data.value == 1) {
            switchButton.setImageResource(R.drawable.switch_gray)
            switchButton.tag = R.drawable.switch_gray
        } else {
            switchButton.setImageResource(R.drawable.switch_blue)
            switchButton.tag = R.drawable.switch_blue
        }

        // The listener is replaced on every bind, capturing the current data, so a recycled holder
        // toggles only the model it was last bound to.
        switchButton.setOnClickListener { switchView ->
            onSwitchClick(this, callback, data, switchView)
        }

        // The bound item view is returned to the caller.
        return v
    }

    companion object {

        // Toggles the switch image and value, and moves the filter count by one in the matching direction
        private fun onSwitchClick(holder: SwitchSelectionViewHolder, callback: SelectionCallback?, data: ContactFilterModel, switchView: View?) {
            // The tag is cast to Int. This relies on bind having stored a drawable id in the tag
            // before any click can reach this handler.
            if (holder.switchButton.tag as Int == R.drawable.switch_gray) {
                holder.switchButton.setImageResource(R.drawable.switch_blue)
                holder.switchButton.tag = R.drawable.switch_blue
                callback?.onSelectionCountChanged(-1)
                data.value = 0
            } else {
                holder.switchButton.setImageResource(R.drawable.switch_gray)
                holder.switchButton.tag = R.drawable.switch_gray
                callback?.onSelectionCountChanged(1)
                data.value = 1
            }
        }
    }
}
