/*
 * Binds a filter option to a text view, styling it filled when selected and outlined otherwise,
 * and reports taps with the bound position.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.fenrilor.R

class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: AppCompatTextView = view.findViewById(R.id.selection_tv_picker)
    /**
     * Returns the configured itemView. The position is captured at bind time, so the listener
     * receives the index from the last bind.
     */
    fun bind(data: ContactFilterDetailModel, position: Int, callbackListener: OnOptionSelectedListener): View {
        return itemView.apply {

            textView.text = data.contentText
            changeStatus2(context, data.isSelected, textView)
            setOnClickListener {
                callbackListener.onItemSelected(position, textView)
            }
        }
    }
    /**
     * Each branch sets both the background and the text color. For example, selected gives the
     * main-colour fill with white text.
     */
    private fun changeStatus2(context: Context, isSelected: Boolean, textView: AppCompatTextView) {
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.round_rectangle_main_color_bg)
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            textView.setBackgroundResource(R.drawable.round_rectangle_main_color_outline_bg)
            textView.setTextColor(ContextCompat.getColor(context, R.color.defaultTextColor))
        }
    }
}
