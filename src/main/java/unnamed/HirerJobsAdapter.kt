/*
 * Lists hirer jobs as selectable rows and keeps the selected jobs in a map keyed by each job's
 * value, in insertion order. A tap arrives through bindItem, which toggles the job in the map,
 * restyles the row and tells the listener that the count went up or down by one. replaceSelection
 * and clearSelection change the map as a whole and redraw every row without calling the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

class HirerJobsAdapter (private val context: Context, private val listener: SelectionCallback?): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickCallback, DiffUpdateHelper {

    var searchText: String? = null
    var selectedItems: MutableMap<String, HirerJobsModel> = LinkedHashMap()

    /**
     * autoNotify matches jobs by value, and then notifyDataSetChanged redraws every row anyway.
     */
    var data by Delegates.observable<List<HirerJobsModel>>(ArrayList()) { _, old, new ->
        autoNotify(old, new) { oldItem, newItem -> oldItem.value == newItem.value }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun bindItem(position: Int, tvTitle: AppCompatTextView, groupItem: Group) {
        // A job that is already selected is removed and any other job is added, so tapping the
        // same row twice leaves the map unchanged and reports +1 then -1.
        if (selectedItems.containsKey(data[position].value)) {
            selectedItems.remove(data[position].value)
        } else {
            selectedItems[data[position].value] = data[position]
        }
        updateItemState(selectedItems.containsKey(data[position].value), tvTitle, groupItem)
    }

    fun updateItemState(isSelected: Boolean, tvTitle: AppCompatTextView, groupItem: Group) {
        if (isSelected) {
            groupItem.visibility = View.VISIBLE
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            listener?.onSelectionCountChanged(1)
        } else {
            groupItem.visibility = View.INVISIBLE
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_80))
            listener?.onSelectionCountChanged(-1)
        }
    }

    fun replaceSelection(selectMap: Map<String, HirerJobsModel>) {
        // The fresh map holds copies of the entries, so later taps do not change the caller's
        // selectMap.
        selectedItems = LinkedHashMap()

        selectedItems.putAll(selectMap)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HirerJobViewHolder) {
            holder.bind(data[position], selectedItems, position, searchText, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_survey_sheet_basic, parent, false)
        return HirerJobViewHolder(view)
    }
}
