/*
 * List adapter for similar-job rows that diffs JobDetailResultData items with DiffCallback and
 * shows each one through a SimilarJobViewHolder wrapping a BindingViewHolder. Binding hands the
 * item, its position and the shared callback to that holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.fenrilor.databinding.ItemJobDetailSimilarJobBinding

class JobDetailSimilarAdapter(private val jobDetailSimilarCallback: JobDetailSimilarCallback) : ListAdapter<JobDetailResultData, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // the binding is inflated through its generated static inflate method
        val binding = ItemJobDetailSimilarJobBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemJobDetailSimilarJobBinding
        // Every created holder is a SimilarJobViewHolder, so the type check in onBindViewHolder
        // passes for rows built here.
        return SimilarJobViewHolder(
            BindingViewHolder(binding)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is SimilarJobViewHolder) {
            holder.bind(getItem(position), position, jobDetailSimilarCallback)
        }
    }

}
