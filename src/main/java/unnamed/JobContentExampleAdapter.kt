/*
 * Shows job content examples in a RecyclerView list whose updates are diffed by whole-object
 * equality. Each row is bound with its item, the shared selection listener and a flag that is true
 * only at position zero.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel
import tw.com.fenrilor.databinding.ItemJobContentExampleBinding

class JobContentExampleAdapter(private val listener: ExampleSelectListener) :
    ListAdapter<JobContentExampleModel, RecyclerView.ViewHolder>(JobContentExampleDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobExampleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemJobContentExampleBinding.inflate(inflater, parent, false)
        val viewHolder = JobExampleViewHolder(BindingViewHolder(binding))
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder only creates
        // JobExampleViewHolder.
        if (holder is JobExampleViewHolder) {
            val item = getItem(position)
            holder.bind(item, position == 0, listener)
        }
    }

    // 定義 DiffUtil 的回調
    class JobContentExampleDiffCallback : DiffUtil.ItemCallback<JobContentExampleModel>() {
        override fun areItemsTheSame(
            oldItem: JobContentExampleModel,
            newItem: JobContentExampleModel
        ): Boolean {
            // Identity uses full equality, so an item whose contents change is treated as removed
            // and re-added rather than changed. areContentsTheSame then only runs for equal items,
            // where it is always true.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: JobContentExampleModel,
            newItem: JobContentExampleModel
        ): Boolean {
            // 檢查項目的內容是否相同，這影響是否需要重新繪製
            return oldItem == newItem
        }
    }
}
