/*
 * RecyclerView adapter for location items that tracks one selected position. Assigning `data`
 * diff-notifies the list, recomputes the selection from the items' `isSelected` flags and
 * refreshes everything. A click moves the selection and reports the chosen key to `viewListener`.
 * Counts can be set on the selected item or reset for all items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel
import tw.com.fenrilor.databinding.ItemLocationCityViewBinding

class LocationListAdapter(
    private val mRv: RecyclerView,
    private val viewListener: ClickTextListener,
    private val autoSelect: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper, LocationClickListener {

    private var selectedPosition = -1

    var data: List<LocationModel> by Delegates.observable<List<LocationModel>>(mutableListOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old.key == new.key }
        // Picks the first selected index, or -1 when none is selected. For example, flags of
        // false, true, true give 1.
        selectedPosition = newList.withIndex()
            .filter { it.value.isSelected }
            .map { it.index }.firstOrNull() ?: -1
        notifyDataSetChanged()
    }

    override fun onLocationSelected(position: Int, locationModel: LocationModel) {
        // The old item is deselected before `selectedPosition` is reassigned. Reversing the order
        // would restyle the wrong item.
        updateItemSelection(selectedPosition, false)
        selectedPosition = position
        updateItemSelection(position, true)
        data[selectedPosition].key.let {
            // A null or empty key is not reported.
            if (!it.isNullOrEmpty()) {
                viewListener.onTextSelected(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateCount(count: Int) {
        // Does nothing when there is no selection or when the stored index lies past the end of
        // the current data.
        if (selectedPosition == -1 || data.size <= selectedPosition)
            return
        data[selectedPosition].countNumber = count

        notifyItemChanged(selectedPosition)
    }

    fun updateItemSelection(position: Int, selected: Boolean) {
        // A visible holder is restyled in place. An off-screen position is only notified, so its
        // style is applied when it is bound again.
        val holder = mRv.findViewHolderForLayoutPosition(position)
        if (holder != null) {
            if (holder is LocationViewHolder2) {
                if (data.size > selectedPosition) {
                    data[position].isSelected = selected
                }
                holder.setSelectedStyle(selected)
            }
        } else {
            notifyItemChanged(position)
        }
    }

    fun resetCounts() {
        data.forEach {
            it.countNumber = 0
        }
        // Counts are cleared in the models first, so every rebind shows zero.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationViewHolder2) {
            holder.bind(data[position], position, autoSelect, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLocationCityViewBinding.inflate(inflater, parent, false)
        return LocationViewHolder2(BindingViewHolder(binding))
    }

}
