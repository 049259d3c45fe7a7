/*
 * Binds one company detail section: a title, an icon whose top margin depends on the row's
 * position, and the section's tags shown as wrapping items in a nested RecyclerView driven by a
 * FlexboxLayoutManager.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

class CompanyTagsViewHolder(itemBinding: BindingViewHolder<ItemCompanyDetailTagsBinding>) :
    BindingViewHolder<ItemCompanyDetailTagsBinding>(itemBinding.binding) {
    /**
     * The icon gets top margin 24 when the holder sits at layout position 1 and 40 anywhere else;
     * when tags is null the nested list is left as it was.
     */
    fun bind(mData: CompanyDetailModel): View {
        binding.ivItemCompanyDetailTagsIcon.setViewMargins(
            top = if (layoutPosition == 1) 24 else 40
        )
        binding.tvItemCompanyDetailTagsTitle.text = mData.title
        mData.tags?.let {
            initRecyclerView(itemView.context, binding.rvItemCompanyDetailTagsList, it)
        }

        return itemView
    }

    fun initRecyclerView(
        context: Context,
        kindList: RecyclerView,
        mData: List<String>
    ) {
        val uiType = FlexboxLayoutManager(context)
        // Flexbox layout settings
        uiType.flexWrap = FlexWrap.WRAP
        uiType.flexDirection = FlexDirection.ROW
        kindList.layoutManager = uiType
        kindList.adapter = TagsAdapter(mData)
    }
}
