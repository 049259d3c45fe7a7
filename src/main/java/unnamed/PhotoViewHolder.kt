/*
 * Shows one photo of a list as a rounded image, and on tap opens PhotoViewPagerActivity with the
 * whole list as JSON plus the tapped position.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import tw.com.bramerel.PhotoViewPagerActivity

class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindPhotos(photoPath: List<String>): View {

        val context = itemView.context
        val position = layoutPosition
        // layoutPosition indexes photoPath, so the list must hold an entry for every adapter
        // position.
        val url = photoPath[position]
        itemView.run {
            ImageLoader.loadRoundedImage(
                context,
                url,
                findViewById<ShapeableImageView>(R.id.itemJobDetailPhotoImage)
            )
            findViewById<ShapeableImageView>(R.id.itemJobDetailPhotoImage)?.setOnClickListener {
                val i = Intent()
                i.setClass(context, PhotoViewPagerActivity::class.java)
                i.putExtra("photoArray", Gson().toJson(photoPath))
                // This is read again at click time, so it reflects where the item sits when
                // tapped.
                i.putExtra("position", layoutPosition)
                context.startActivity(i)

            }
        }

        return itemView
    }
}
