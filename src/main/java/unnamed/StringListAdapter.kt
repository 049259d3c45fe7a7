/*
 * Adapter with one row per string, each inflated from item_photo_main_home into a PhotoViewHolder.
 * Every row receives the full list through bindPhotos, whatever its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class StringListAdapter(private var data: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates without attaching; the parent only supplies layout params.
     */
    fun inflateItem(setLayout: Int, viewGroup: ViewGroup): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        return inflater.inflate(setLayout, viewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateItem(R.layout.item_photo_main_home, parent)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) holder.bindPhotos(data)
    }

    override fun getItemCount(): Int = data.size
}
