package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesSubData

/**
 * One job feature chip. Its look follows the item's selected flag, as JobFeatureAdapter styles a
 * tapped chip; a tap asks the adapter to toggle it.
 */
class JobFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val typeText: AppCompatTextView = view.findViewById(ViewIds.tvJobFeaturePickerType)

    fun bind(data: JobFeaturesSubData, position: Int, listener: FeatureItemListener) {
        typeText.text = data.text
        if (data.isSelected) {
            typeText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            typeText.setBackgroundResource(R.drawable.shape_rect_gradient_green_corner_20)
        } else {
            typeText.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor3))
            typeText.setBackgroundResource(R.drawable.shape_rect_white_corner_20_gray)
        }
        itemView.setOnClickListener { listener.onItemToggled(position, typeText) }
    }
}
