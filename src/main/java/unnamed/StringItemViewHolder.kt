package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * One page of the photo viewer: loads the photo at the given url into the page's photo view.
 */
class StringItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(url: String, position: Int) {
        Glide.with(itemView).load(url).into(itemView.findViewById<ImageView>(ViewIds.photoView))
    }
}
