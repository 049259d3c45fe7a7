package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import tw.com.fenrilor.ModelItem.AutoTextItem

/**
 * The rows of the menu pickers (MenuList's two lists, ReportTypeMenu's list): each item's label. A
 * parent-list row is marked when its id is the selected parent (selectedId); a child row when its
 * id is the current value or its label the current name.
 */
class AutoTextItemAdapter(
    private val context: Context,
    private val selectedId: String?,
    private val items: List<AutoTextItem>?,
    private val initialValue: String?,
    private val initialName: String?,
    private val isParent: Boolean
) : BaseAdapter() {

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Any = itemAt(position)

    override fun getItemId(position: Int): Long = position.toLong()

    fun itemAt(position: Int): AutoTextItem = items!![position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
        val item = itemAt(position)
        view.text = item.key
        val marked = if (isParent) item.id == selectedId else item.id == initialValue || item.key == initialName
        view.setTextColor(context.getColorCompat(if (marked) R.color.primary else R.color.base_2))
        return view
    }
}
