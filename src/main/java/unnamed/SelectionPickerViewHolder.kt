/*
 * RecyclerView holder for one picker option. It shows the option's text, styles it as selected or
 * unselected, and reports clicks with the bound position and its text view. The text view is
 * looked up once in the constructor and reused by every bind call.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class SelectionPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val selectionTextView: AppCompatTextView = view.findViewById(R.id.selection_tv_picker)

    /**
     * Returns itemView. The click reports the position passed at bind time, so the holder must be
     * rebound once its position changes.
     */
    fun bind(
        data: ContactFilterDetailModel,
        position: Int,
        itemClickInterface: OnOptionSelectedListener
    ): View {
        itemView.let { view ->
            selectionTextView.text = data.contentText
            // Apply styles based on the selected state
            val context = view.context
            applyStatusStyle(context, data.isSelected, selectionTextView)

            // Set click listener
            view.setOnClickListener {
                itemClickInterface.onItemSelected(position, selectionTextView)
            }
            return view
        }
    }

    private fun applyStatusStyle(
        context: Context,
        isSelected: Boolean,
        view: AppCompatTextView
    ) {
        // Selected options get the choice background and default text color; all others get the
        // unchoice background and the unselected tag color.
        if (isSelected) {
            view.setBackgroundResource(R.drawable.selection_picker_choice_br)
            view.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
        } else {
            view.setBackgroundResource(R.drawable.selection_picker_unchoice_br)
            view.setTextColor(ContextCompat.getColor(context, R.color.unselected_tag_text))
        }
    }
}
