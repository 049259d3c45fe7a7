/*
 * Puts one job tag string into the row's text view and returns the row view.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class JobTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindTag(jobTags: String, pos: Int) = with(itemView) {
        findViewById<AppCompatTextView>(R.id.tvItemJobDetailStyle).text = jobTags
        this
    }
}
