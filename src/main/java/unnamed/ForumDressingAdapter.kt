/*
 * Shows forum dressing items in a RecyclerView as sticker rows and keeps at most one of them
 * marked as in use. Assigning data runs the delegate, which notifies the adapter of the changes,
 * finds the first item with isUsed set and stores its index in selectedPosition. onIndexChanged
 * then moves that mark. It clears the old item's flag and border, sets the new one, and reports
 * the choice to the listener. selectedPosition and the isUsed flags inside data must therefore
 * stay in step.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

/**
 * Adapter of the forum dressings; keeps track of the item in use.
 */
class ForumDressingAdapter(
    private val mRv: RecyclerView,
    private val context: Context,
    private val viewListener: DressingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper, OnIndexChangeListener {

    /**
     * Index in data of the item in use, or -1 when there is none; it is recomputed on every
     * assignment of data.
     */
    private var selectedPosition = -1

    var data: List<ForumDressingModel> by DressingSelectionDelegate(mutableListOf())

    /**
     * Matches items by id, so the diff treats an edited item that keeps its id as the same row.
     */
    private object DressingIdComparator : (ForumDressingModel, ForumDressingModel) -> Boolean {
        override fun invoke(old: ForumDressingModel, new: ForumDressingModel): Boolean {
            // same item when the ids match
            return old.id == new.id
        }
    }

    private inner class DressingSelectionDelegate(initialValue: List<ForumDressingModel>) :
        ObservableProperty<List<ForumDressingModel>>(initialValue) {

        /**
         * Runs after every assignment of data. For [a, b(isUsed), c(isUsed)] selectedPosition
         * becomes 1, and for a list with no item in use it becomes -1.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<ForumDressingModel>, newValue: List<ForumDressingModel>) {
            this@ForumDressingAdapter.run {
                autoNotify(oldValue, newValue, DressingIdComparator)
                // position of the first item in use, or -1
                selectedPosition = data.withIndex().filter { (_, item) -> item.isUsed }.map { (i, _) -> i }.firstOrNull() ?: -1
                // Rebinds every row after the diff notifications.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * newIndex must be a valid index of data, because data[newIndex] is read without a check. The
     * old row is reset directly when its holder is on screen; otherwise notifyItemChanged has it
     * rebound later.
     */
    override fun onIndexChanged(newIndex: Int) {
        // reset the item used before
        mRv.findViewHolderForLayoutPosition(selectedPosition).let { viewHolder ->
            if (viewHolder != null) {
                if (viewHolder is StickerViewHolder)
                    setItemBackground(false, viewHolder.layout)
            } else
                notifyItemChanged(selectedPosition)
        }

        // Guards the flag reset, so -1 or an index past the end of a shorter list is skipped.
        val isPositionValid = -1 != selectedPosition && data.size > selectedPosition
        if (isPositionValid) data[selectedPosition].isUsed = false

        // then change the position selected to be used
        selectedPosition = newIndex // set the new location
        val holder = mRv.findViewHolderForLayoutPosition(newIndex)
        // When the new row is off screen, findViewHolderForLayoutPosition gives null and only the
        // flag changes here.
        data[newIndex].isUsed = true
        if (holder is StickerViewHolder)
            setItemBackground(true, holder.layout)

        // pass the selection back to the listener
        viewListener.onDressingSelected(data[newIndex], data.toMutableList())
    }

    override fun getItemCount(): Int = data.size

    /**
     * A null type falls back to view type 0; onCreateViewHolder ignores the type and always builds
     * a StickerViewHolder.
     */
    override fun getItemViewType(position: Int): Int = data[position].type ?: 0

    /**
     * Selected rows get a drawable background, and unselected rows get a plain color.
     */
    fun setItemBackground(isBackgroundBorderShow: Boolean, view: View) {
        if (isBackgroundBorderShow) view.setBackgroundResource(R.drawable.shape_solid_white2) // selected
        else view.setBackgroundColor(ContextCompat.getColor(context, R.color.white2)) // unselected
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerViewHolder -> holder.bind(this, viewListener, data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(inflateItem(R.layout.item_forum_dressing, parent))
    }

    /**
     * attachToRoot is false so that the RecyclerView adds the row itself.
     */
    fun inflateItem(setLayout: Int, viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(setLayout, viewGroup, false)
    }
}
