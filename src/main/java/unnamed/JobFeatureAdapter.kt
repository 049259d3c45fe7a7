/*
 * Shows job feature items in a RecyclerView and keeps a running selected count in the callback.
 * Each bound JobFeatureViewHolder gets this adapter as its FeatureItemListener. A toggle flips the
 * item's isSelected flag, restyles the given text view and reports +1 or -1 through
 * updateSelectedCount. onItemsCleared unselects every selected item, reports -1 for each one and
 * rebinds the whole list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesSubData

class JobFeatureAdapter(
    private val context: Context,
    private var features: List<JobFeaturesSubData>,
    private val callback: SelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FeatureItemListener {
    override fun getItemCount(): Int {
        return features.size
    }

    override fun onItemToggled(
        position: Int,
        textView: AppCompatTextView
    ) {
        // The flag is flipped before styling, so updateItemStyle sees the new state; for example,
        // an unselected item becomes selected, turns green and raises the count by one.
        features[position].isSelected = !features[position].isSelected
        updateItemStyle(features[position].isSelected, textView)
    }

    override fun onItemsCleared() {
        // Each selected item is unselected, and the running count lowered by one for it.
        features.filter { it.isSelected }.forEach { it.isSelected = false; callback.updateSelectedCount(-1) }
        notifyDataSetChanged()
    }

    /**
     * The selected case gives white text on the green gradient and reports +1; the unselected case
     * gives textColor3 on the gray-bordered white shape and reports -1. Each call therefore
     * changes the count by exactly one.
     */
    private fun updateItemStyle(isSelected: Boolean, textView: AppCompatTextView) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            textView.setBackgroundResource(R.drawable.shape_rect_gradient_green_corner_20)
            callback.updateSelectedCount(1)
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.textColor3))
            textView.setBackgroundResource(R.drawable.shape_rect_white_corner_20_gray)
            callback.updateSelectedCount(-1)
        }
    }

    fun inflateItemView(viewId: Int, parent: ViewGroup): View {
        // With attachToRoot false, the parent's layout params still apply, and the RecyclerView
        // attaches the view itself.
        val v = LayoutInflater.from(parent.context).inflate(viewId, parent, false)
        return v
    }

    /**
     * Only JobFeatureViewHolder instances are bound; any other holder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JobFeatureViewHolder-> {
                holder.bind(
                    features[position],
                    position,
                    this@JobFeatureAdapter
                )
            }
        }
    }
    /**
     * viewType is ignored, so every row uses the point_item_job_service layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val normalView = inflateItemView(R.layout.point_item_job_service, parent)
        return JobFeatureViewHolder(normalView)
    }
}
