/*
 * Drives a RecyclerView of selectable locations in which position 0 acts as the select-all entry.
 * Taps go through onItemSelected, which flips item flags through selectAll or toggleItem, keeps
 * selectedCount in step and reports the count and the tapped item to the LocationCallback.
 * Replacing data recounts selected items from their flags and refreshes the whole list, while
 * single toggles update the visible holder directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

/**
 * 縣市區域選擇 Adapter
 */
class LocationSelectAdapter(private val mRv: RecyclerView,
                            private val viewListener: LocationCallback,
                            private val maxSelect : Int = 10,
                            private val multiSelect : Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper, LocationItemListener {


    companion object {
        /**
         * Treats two locations as the same item when their keys match, for the change notification
         * on data replacement.
         */
        private object LocationKeyComparator : (LocationModel, LocationModel) -> Boolean {
            override fun invoke(old: LocationModel, new: LocationModel) = old.key == new.key

        }
    }


    /**
     * 若透過Delegates來宣告data,
     * 則data都必須要做初始化
     */
    var data: List<LocationModel> by SelectionObservableProperty(ArrayList(), this)

    // 累積選取項目數
    var selectionCount = 0

    /**
     * 目前選取數量
     */
    var selectedCount = 0
        private set

    /**
     * Set by selectAll to its argument; onItemSelected treats a tap while this is true like a tap
     * on the select-all entry.
     */
    var allSelected = false


    /**
     * 點選 item
     * @param position : 點選位置
     * @param locationModel : 點選項目
     */
    override fun onItemSelected(position: Int, locationModel: LocationModel) {
        val select = !data[position].isSelected
        // Only new selections are refused once selectionCount reaches maxSelect; deselecting
        // passes this check.
        if (select && selectionCount >= maxSelect) {
            viewListener.onLocationUnavailable()
            return
        }
        when {
            position == 0 || allSelected -> {
                if (!multiSelect) {
                    toggleItem(position, select)
                } else {
                    selectAll(select)
                    // Example: with everything selected, tapping selected item 3 gives select
                    // false, so selectAll(false) clears all and toggleItem(3, true) leaves item 3
                    // as the only selection with selectedCount 1.
                    if (position != 0 && !allSelected) {
                        toggleItem(position, !select)
                    }
                }
            }
            else -> toggleItem(position, select)
        }

        viewListener.onLocationReceived(selectedCount, locationModel)
    }

    /**
     * Derived Method
     * @return : Int
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
        // reflection, without attaching to the parent.
        val inflater = LayoutInflater.from(parent.context)
        // 以反射呼叫 Binding 的 inflate
        val binding = ItemLocationAreaViewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemLocationAreaViewBinding
        return BindingViewHolder(binding).run {
            LocationViewHolder(this)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val locationViewHolder = viewHolder as? LocationViewHolder
        locationViewHolder?.let { holder ->
            holder.bindLocation(data[position], position, this@LocationSelectAdapter)
        }
    }

    /**
     * 選取/取消所有選項
     */
    fun selectAll(select: Boolean) {
        allSelected = select
        selectedCount = 0
        if (select) {
            // Selecting all counts as one selection rather than data.size; clearing leaves zero.
            ++selectedCount
        }
        data.forEach {
            it.isSelected = select
        }
        val notifyCount = data.size
        notifyItemRangeChanged(0, notifyCount)
    }


    /**
     * @param position : Int, 點選項目位置
     * @param select : Boolean
     */
    fun toggleItem(position: Int, select: Boolean) {
        // Changes selectedCount by one without checking the old flag, so callers must pass the
        // opposite of the item's current state.
        data[position].isSelected = select
        when {
            select -> ++selectedCount
            else -> --selectedCount
        }
        updateHolderState(position, select)
    }

    /**
     * ViewHolder 狀態更新
     *
     * @param position : Int
     * @param selected : Boolean
     */
    fun updateHolderState(position: Int, selected: Boolean) {
        // 透過RecyclerView及 位置來取得ViewHolder
        val holder = mRv.findViewHolderForLayoutPosition(position)
        // A visible holder is updated in place; an off-screen position is only marked changed so
        // it rebinds when shown.
        if (holder != null) {
            (holder as? LocationViewHolder)?.updateSelection(selected)
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * data 屬性代理 Observer
     */
    private class SelectionObservableProperty(initialValue: List<LocationModel>, private val adapter: LocationSelectAdapter)
        : ObservableProperty<List<LocationModel>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<LocationModel>, newValue: List<LocationModel>) {
            adapter.run { autoNotify(oldValue, newValue, LocationKeyComparator) }
            // selectedCount is recomputed from the new items' flags, so items that arrive already
            // selected are counted.
            adapter.selectedCount = newValue.count { it.isSelected }
            adapter.notifyDataSetChanged()
        }
    }
}
