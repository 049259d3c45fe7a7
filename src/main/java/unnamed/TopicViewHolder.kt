/*
 * Row holder for a forum topic. It shows the model's name, styles the title by its selected flag
 * and reports clicks with the bound position to the listener. `bind` returns the item view so
 * callers can use it directly.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

class TopicViewHolder(view : View) : RecyclerView.ViewHolder(view) {

    val titleView = view.findViewById<AppCompatTextView>(R.id.tvItemForumTopicType)

    /*
    * 欄位格式
    * */
    fun bind(data : ResultBlockModel ,position : Int,itemClickInterface: OnIndexSelectedListener): View {
        itemView.findViewById<AppCompatTextView>(R.id.tvItemForumTopicType).text = data.name
        changeStatus(itemView.context, data.isSelected, titleView)
        // The click listener captures the position at bind time and reports it until the holder is
        // bound again.
        itemView.setOnClickListener {
            itemClickInterface.itemTopicClick(position)
        }
        return itemView
    }

    private fun changeStatus(context: Context, isSelected: Boolean, view: AppCompatTextView) {
        // Selected and unselected states each set a background drawable and a text color together,
        // so a recycled view never mixes the two states.
        if (isSelected) {
            view.setBackgroundResource(R.drawable.shape_radius23_fec01f)
            view.setTextColor(ContextCompat.getColor(context, R.color.color_white))
        } else {
            view.setBackgroundResource(R.drawable.selector_checkbox_type_b)
            view.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }
    }
}
