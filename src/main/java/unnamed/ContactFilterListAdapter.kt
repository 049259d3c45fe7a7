/*
 * Turns a list of filter models into rows. Each model's uiType chooses a view type, the view type
 * chooses a layout and holder, and each holder is bound with its model, its position and the
 * shared callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.fenrilor.contactActivity.FilterType

/**
 * The contact filter screen's rows, one per filter item, by its ui type: single and multiple choice
 * (a grid of options), an age range, or a switch. Each row reports count changes to the callback.
 */
class ContactFilterListAdapter(
    private val context: Context,
    private val callback: SelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is replaced whole on each setItems and never changed in place.
     */
    private var items: List<ContactFilterModel> = emptyList()

    /**
     * The whole list is redrawn because the old and new lists are not compared.
     */
    fun setItems(list: List<ContactFilterModel>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItems(): List<ContactFilterModel> = items

    override fun getItemCount(): Int = items.size

    /**
     * Age maps to 1 and Switch maps to 2. Every other uiType, such as single or multiple choice,
     * maps to 0 and uses the grid holder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].uiType) {
        FilterType.Age.getValue() -> 1
        FilterType.Switch.getValue() -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own context is used here rather than the parent's.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> AgeBetweenViewHolder(inflater.inflate(R.layout.item_contact_filter_age, parent, false))
            2 -> SwitchSelectionViewHolder(inflater.inflate(R.layout.item_contact_filter_switch, parent, false))
            else -> SingleSelectionViewHolder2(inflater.inflate(R.layout.item_contact_filter_single, parent, false))
        }
    }

    /**
     * The position is passed on so that a holder can tell the callback which filter item changed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AgeBetweenViewHolder -> holder.bind(items[position], position, callback)
            is SwitchSelectionViewHolder -> holder.bind(items[position], position, callback)
            is SingleSelectionViewHolder2 -> holder.bind(items[position], position, callback)
        }
    }
}
