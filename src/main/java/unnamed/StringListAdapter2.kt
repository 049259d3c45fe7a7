package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class StringListAdapter2(context: Context, data: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigning this list does not refresh the RecyclerView by itself.
     */
    var items: List<String> = data

    /**
     * Get the total number of items in the created by the adapter.
     *
     * @return The total number of items in the created by the adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Inflate a view for the specified layout resource id and parent group and
     * return the view.
     *
     * @param layoutId the layout id to use to inflate the view
     * @param group    the parent to use to inflate the view for
     * @return The created view.
     */
    fun inflateView(layoutId: Int, group: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val v = LayoutInflater.from(group.context).inflate(layoutId, group, false)
        return v
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is StringItemViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    /**
     * Every viewType gets the same layout and StringItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return StringItemViewHolder(inflateView(2131493200, parent))
    }
}
