/*
 * Shows a list of JobPlacementModel rows in a RecyclerView, where each row is inflated from
 * item_job_placement_performance and filled by JobPlacementViewHolder.bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel

class JobPlacementAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list replaces the old one and redraws every row through
     * notifyDataSetChanged, so callers must pass the whole set each time.
     */
    var items: List<JobPlacementModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates JobPlacementViewHolder, so this check only skips
        // holders of some other type.
        if (holder is JobPlacementViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JobPlacementViewHolder((LayoutInflater.from(parent.context).inflate(
            R.layout.item_job_placement_performance, parent, false)))
    }
}
