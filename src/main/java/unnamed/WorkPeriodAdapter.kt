/*
 * Shows WorkPeriodItem rows in a RecyclerView. Each row gets its own ItemAddWorkPeriodBinding, and
 * WorkPeriodViewHolder fills it. DiffUtil compares items by plain equality for both identity and
 * content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class WorkPeriodAdapter : ListAdapter<WorkPeriodItem, RecyclerView.ViewHolder>(WorkPeriodAdapter.WorkPeriodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkPeriodViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate method.
        val view = ItemAddWorkPeriodBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, parent, false) as ItemAddWorkPeriodBinding
        // attachToRoot is false because RecyclerView adds the row itself; the binding is wrapped
        // in a BindingViewHolder before WorkPeriodViewHolder receives it.
        return WorkPeriodViewHolder(BindingViewHolder(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left unbound; onCreateViewHolder only creates
        // WorkPeriodViewHolder.
        when (holder) {
            is WorkPeriodViewHolder -> holder.bind(getItem(position))
            else -> return
        }
    }

    class WorkPeriodDiffCallback : DiffUtil.ItemCallback<WorkPeriodItem>() {
        /**
         * Identity is full equality, so an edited item counts as one removal plus one insertion,
         * not a change.
         */
        override fun areItemsTheSame(oldItem: WorkPeriodItem, newItem: WorkPeriodItem): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, so here it always returns
         * true.
         */
        override fun areContentsTheSame(oldItem: WorkPeriodItem, newItem: WorkPeriodItem): Boolean {
            return oldItem == newItem
        }
    }

}
