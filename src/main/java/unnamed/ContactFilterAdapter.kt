/*
 * Shows contact filter options as a single-choice list where tapping an item selects it and
 * tapping it again clears it. Each bound view holder reports taps back through onItemSelected. The
 * adapter then restyles the old and new views, flips isSelected on the models, and tells the
 * listener the change in selection count. selectedPosition mirrors the item whose isSelected is
 * true, or -1 if none is selected.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ContactFilterAdapter(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private var items: List<ContactFilterDetailModel>,
    private val listener: SelectionCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnOptionSelectedListener {
    /**
     * Starts at the first item already marked selected, or -1 when no item is.
     */
    private var selectedPosition: Int = items.indexOfFirst { it.isSelected }

    /**
     * Example: with item 2 selected, tapping 5 restyles 2 as normal (count -1), sets items[2]
     * false, stores 5, sets items[5] true and styles it selected (count +1). Tapping 5 again
     * restyles it as normal and resets the position to -1.
     */
    override fun onItemSelected(position: Int, tvItemTimePicker: AppCompatTextView) {
        val lastSelectedViewHolder =
            recyclerView.findViewHolderForLayoutPosition(selectedPosition)

        // When the old item is on screen, its view is restyled directly. When it is off screen, it
        // is rebound through notifyItemChanged, and that path reports no count change.
        if (lastSelectedViewHolder != null) {
            if (lastSelectedViewHolder is SelectionPickerViewHolder) {
                updateItemStyle(false, lastSelectedViewHolder.selectionTextView)
            }
        } else {
            notifyItemChanged(selectedPosition)
        }

        // The bounds check guards against -1 and against a position that is past the end of the
        // list.
        if (selectedPosition != -1 && items.size > selectedPosition) {
            items[selectedPosition].isSelected = false
        }

        if (selectedPosition != position) {
            selectedPosition = position
            items[selectedPosition].isSelected = true
            updateItemStyle(true, tvItemTimePicker)
        } else {
            selectedPosition = -1
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every styling call also reports +1 or -1 to the listener, so the listener can keep a running
     * count of selected items.
     */
    private fun updateItemStyle(isSelected: Boolean, view: AppCompatTextView) {
        if (isSelected) {
            view.setBackgroundResource(R.drawable.selection_selected_background)
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
            listener?.onSelectionCountChanged(1)
        } else {
            view.setBackgroundResource(R.drawable.selection_normal_background)
            view.setTextColor(ContextCompat.getColor(context, R.color.color_111019))
            listener?.onSelectionCountChanged(-1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectionPickerViewHolder) holder.bind(items[position], position, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_selection_picker, parent, false)
        return SelectionPickerViewHolder(view)
    }
}
