/*
 * Shows ResultBlockModel rows in a RecyclerView and keeps at most one selected. Each holder gets
 * this adapter as its click interface, so a tap calls selectItem. selectItem clears the old row's
 * flag and style, marks the new one, notifies ItemSelectListener and scrolls the list.
 * selectedIndex holds the selected position, or -1 when none is selected.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

class ResultBlockAdapter(
    private val context: Context,
    private val mRv: RecyclerView,
    private val listener: ItemSelectListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickInterface {

    private var items: List<ResultBlockModel> = ArrayList()
    private var selectedIndex: Int = -1

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<ResultBlockModel>) {
        items = value
        // The whole list is replaced and every row rebound, while selectedIndex is kept as is.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ForumBoardViewHolder(
            inflateItemView(R.layout.item_result_block, parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForumBoardViewHolder) {
            holder.bind(items[position], position, this)
        }
    }

    override fun selectItem(position: Int, tvTitle: AppCompatTextView, ivCheck: AppCompatImageView) {
        // Deselect previous
        val previousHolder = mRv.findViewHolderForLayoutPosition(selectedIndex)
        // A visible previous row is restyled directly. If its holder is not found,
        // notifyItemChanged asks for that position to be rebound instead.
        if (previousHolder != null) {
            when (previousHolder) {
                is ForumBoardViewHolder ->
                    setSelectedStyle(false, previousHolder.nameView, previousHolder.checkView)
            }
        } else {
            notifyItemChanged(selectedIndex)
        }

        // The old flag is cleared only when an earlier selection exists and still fits the current
        // list. For example, selectedIndex 5 with 3 items skips the clear.
        if (selectedIndex != -1 && items.size > selectedIndex) {
            items[selectedIndex].isSelected = false
        }

        // Select new
        selectedIndex = position
        items[selectedIndex].isSelected = true
        setSelectedStyle(true, tvTitle, ivCheck)

        listener.onItemSelected(items[position], position)

        // The cast requires a LinearLayoutManager. Offset 0 puts the selected row at the top edge.
        val layoutManager = mRv.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(selectedIndex, 0)
    }

    private fun setSelectedStyle(isSelected: Boolean, view: AppCompatTextView, view1: AppCompatImageView) {
        view1.visibility = if (isSelected) View.VISIBLE else View.GONE
        view.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.main_color_510eab else R.color.black_52))
    }

    private fun inflateItemView(@LayoutRes layoutId: Int, viewGroup: ViewGroup): View {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
    }
}
