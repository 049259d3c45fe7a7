package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The work address section of the job page: title, icon and address; tapping the map card opens
 * the address in a map.
 */
class JobHeaderViewHolder(view: View, private val context: Context) : RecyclerView.ViewHolder(view) {

    fun bind(data: JobDetailDescription, position: Int) {
        data.titleIcon?.let { itemView.findViewById<AppCompatImageView>(ViewIds.ivItemJobDetailBasicIcon).setImageResource(it) }
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailBasicTitle).text = data.title
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailBasicContent).text = data.content
        itemView.findViewById<View>(ViewIds.cvItemJobDetailMap).setOnClickListener {
            AppUtils2.openMap(context, data.content)
        }
    }
}
