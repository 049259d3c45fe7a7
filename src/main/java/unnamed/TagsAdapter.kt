/*
 * Inflates item_job_detail_style for each row and binds the tag at that position, with its index,
 * into a JobTagViewHolder; the row count is the list's size.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each string as one tag chip.
 */
class TagsAdapter(private val tags: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        JobTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_job_detail_style, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check only narrows the holder's type for the call.
        if (holder is JobTagViewHolder) holder.bindTag(tags[position], position)
    }
}
