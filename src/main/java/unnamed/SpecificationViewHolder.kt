/*
 * Binds a SpecificationDataModel to a row. Its title fills the text view, and a click passes the
 * same item to onSpecificationLoaded. bind returns the row view.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel

class SpecificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(
        data: SpecificationDataModel,
        position: Int,
        listener: SpecificationCallback
    ): View {

        itemView.findViewById<AppCompatTextView>(R.id.tvItemBasicTextContent).text = data.title
        itemView.setOnClickListener {
            listener.onSpecificationLoaded(data)
        }
        return itemView
    }
}
