/*
 * Fills one row of a task list from a TasksItem: text fields, icon, and a look that depends on
 * status. bind is the entry point; it derives two flags from status, passes them to the three
 * update helpers, then wires clicks. Status "1" and "2" both hide the right-hand group and show
 * the finished label, but only "2" switches colors, typeface and the label's text and background.
 * Rows with either of those statuses, or with an empty action link, get no click listeners.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import tw.com.fenrilor.PublicActivity

class CaseOnlineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mainLayout: ConstraintLayout = itemView.findViewById(R.id.caseOnlineItem_cons_main)
    val iconImage: AppCompatImageView = itemView.findViewById(R.id.caseOnlineItem_img_icon)
    val titleText: AppCompatTextView = itemView.findViewById(R.id.caseOnlineItem_tv_title)
    val contentText: AppCompatTextView = itemView.findViewById(R.id.caseOnlineItem_tv_content)
    val dateText: AppCompatTextView = itemView.findViewById(R.id.caseOnlineItem_tv_date)
    val pointsText: AppCompatTextView = itemView.findViewById(R.id.caseOnlineItem_tv_points)
    val actionButton: AppCompatButton = itemView.findViewById(R.id.caseOnlineItem_btm_action)
    val rightGroup: ConstraintLayout = itemView.findViewById(R.id.caseOnlineItem_cons_rightGroup)
    val finishedText: AppCompatTextView = itemView.findViewById(R.id.caseOnlineItem_tv_finished)

    fun bind(
        onClick: CaseJobCallback,
        mData: TasksItem,
        publicActivity: PublicActivity
    ) {
        // Bind data
        titleText.text = mData.title
        ImageLoader2.with(publicActivity).load(mData.icon_url).into(iconImage)
        contentText.text = mData.description
        pointsText.text = mData.points
        // The date view is GONE when the date string is empty, so it takes no space in the layout.
        dateText.visibility = if (mData.date.isNotEmpty()) View.VISIBLE else View.GONE
        dateText.text = mData.date

        // Example: status "1" gives isFinished true and isStatusFinished false; status "2" gives
        // both true; any other value, such as "0", gives both false.
        val isFinished = mData.status == "1" || mData.status == "2"
        val isStatusFinished = mData.status == "2"

        // Update UI visibility and styles
        updateVisibility(isFinished)
        // Each helper sets every property on both branches, which matters because RecyclerView
        // reuses holders and a style from a previous row would otherwise remain.
        updateTextStyles(isStatusFinished)
        updateFinishedState(isStatusFinished)

        // Bind click listeners
        bindClickListeners(onClick, mData.actionLink, !isFinished)
    }

    fun updateVisibility(isFinished: Boolean) {
        finishedText.visibility = if (isFinished) View.VISIBLE else View.GONE
        rightGroup.visibility = if (isFinished) View.GONE else View.VISIBLE
    }

    fun updateTextStyles(isStatusFinished: Boolean) {
        titleText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (isStatusFinished) 2131099844 else 2131099690
            )
        )
        // Takes dateText's current typeface as the base and changes only the weight: bold unless
        // status is "2".
        titleText.setTypeface(dateText.typeface, if (!isStatusFinished) Typeface.BOLD else Typeface.NORMAL)

        contentText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (isStatusFinished) 2131099844 else 2131099858
            )
        )

        dateText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (!isStatusFinished) 2131099853 else 2131099844
            )
        )
    }

    fun updateFinishedState(isStatusFinished: Boolean) {
        finishedText.text = itemView.context.getString(
            if (isStatusFinished) 2131820551 else 2131820550
        )
        finishedText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (isStatusFinished) 2131099844 else 2131100090
            )
        )
        finishedText.setBackgroundResource(
            if (isStatusFinished)  2131230911 else 2131230925
        )
    }

    fun bindClickListeners(onClick: CaseJobCallback, actionUrl: String, isClickable: Boolean) {
        // Both listeners are cleared in the else branch so a recycled holder cannot keep firing
        // the link of an earlier row.
        if (isClickable && actionUrl.isNotEmpty()) {
            // The row and the button both forward the same link to the callback.
            mainLayout.setOnClickListener { onClick.onLoadSuccess(actionUrl) }
            actionButton.setOnClickListener { onClick.onLoadSuccess(actionUrl) }
        } else {
            mainLayout.setOnClickListener(null)
            actionButton.setOnClickListener(null)
        }
    }
}
