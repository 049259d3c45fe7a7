/*
 * Binds a job-detail tag list into a RecyclerView inside the item, using a wrapping Flexbox row
 * layout so that tags flow onto new lines. bindTags reads jobTagsList and returns itemView.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import android.view.View
import tw.com.fenrilor.databinding.ItemJobDetailTagsBinding

/**
 * Takes an existing BindingViewHolder and reuses only its binding.
 */
class JobTagsViewHolder(itemBinding: BindingViewHolder<ItemJobDetailTagsBinding>) :
    BindingViewHolder<ItemJobDetailTagsBinding>(itemBinding.binding) {

    fun initRecyclerView2(mContext: Context, view: RecyclerView, myDataList: List<String>){
        view.apply {
            layoutManager = FlexboxLayoutManager(mContext).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
            }
            adapter = TagsAdapter(myDataList)
        }
    }
    /**
     * 換上資料
     * @return itemView 自定義的 Layout
     */
    fun bindTags(mData: JobDetailDescription): View {
        val view = itemView
        // A null jobTagsList leaves the RecyclerView as it was.
        mData.jobTagsList?.let { it ->
            initRecyclerView2(view.context, binding.rvItemJobDetailTagsList, it)
        }
        return view
    }

}
