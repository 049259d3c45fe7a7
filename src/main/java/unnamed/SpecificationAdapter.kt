/*
 * Shows a list of SpecificationDataModel rows, one SpecificationViewHolder each, passing every row
 * its position and the click callback. Assigning the list through setData fires the observable
 * delegate. The delegate runs autoNotify from DiffUpdateHelper on the old and new lists, then
 * calls notifyDataSetChanged.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel

class SpecificationAdapter(private val itemClickListener : SpecificationCallback): RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

    /**
     * Rows with equal title and link count as the same item for autoNotify; the list starts empty,
     * so getItemCount is zero until setData runs.
     */
    @get:JvmName("getDataDelegate") @set:JvmName("setDataDelegate") private var data: List<SpecificationDataModel> by Delegates.observable(arrayListOf()) { _, old, new ->
        autoNotify(old, new) { oldItem, newItem -> oldItem.title == newItem.title && oldItem.link == newItem.link }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
    fun getData(): List<SpecificationDataModel> {
        return data
    }

    fun setData(data: List<SpecificationDataModel>) {
        this.data = data
    }

    fun inflateItemView(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpecificationViewHolder ->{
                holder.bind(data[position], position , itemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpecificationViewHolder(inflateItemView(R.layout.item_specification, parent))

    }
}
