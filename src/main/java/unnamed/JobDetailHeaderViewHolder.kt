/*
 * Fills a job-detail header row with a title, an optional auth image and a date from one
 * description, then returns the row's view.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class JobDetailHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(mData: JobDetailDescription, position: Int): View {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvItemJobDetailHeaderTitle).text = mData.title
            // Without an activeImg the image view is left as it was.
            mData.activeImg?.let {
                ImageLoader.loadWithPlaceholderIfValid(
                    context,
                    it,
                    findViewById<AppCompatImageView>(R.id.ivItemJobDetailHeaderAuth)
                )
            }
            findViewById<AppCompatTextView>(R.id.tvItemJobDetailHeaderDate).text = mData.dateTime
        }
        // The position argument is not used; only the filled view is returned.
        return itemView
    }
}
