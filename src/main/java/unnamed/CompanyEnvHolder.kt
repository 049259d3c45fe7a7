/*
 * Shows one editable company-photo section: a title, a photo list and a count out of five. The
 * photo adapter is created and filled on the first bind only. Later changes arrive through
 * notifyChange, which checks the index, refreshes the counter and sends RecyclerView notifications
 * for the given change type.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiParameter.request.DataChangeType
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostPhotoEditBinding

//公司環境佔位圖
class CompanyEnvHolder(itemBinding: BindingViewHolder<ItemPostPhotoEditBinding>) :
    BindingViewHolder<ItemPostPhotoEditBinding>(itemBinding.binding) {

    private val baseCount = 1
    private var photoAdapter: ResultAdapter? = null

    fun bind(
        data: CompanyProfileDescriptionModel,
        listener: CompanyProfileCallback
    ) {
        binding.run {
            titleText.text = data.title
            val images = data.companyEnvPhotos ?: arrayListOf()
            updateCounter(images.size)
            // Later bind calls update the title and counter but leave the first submitted list in
            // the adapter.
            if (photoAdapter == null) {
                photoAdapter = ResultAdapter(listener)
                photoList.adapter = photoAdapter
                photoAdapter?.submitList(images)
            }

        }
    }

    fun notifyChange(integer: Int?, changeType: DataChangeType) {
        integer?.apply {
            val count = photoAdapter?.currentList?.size ?: 0
            // An index above the list size, or a negative one, is ignored. An index equal to the
            // size passes, which allows an insert at the end.
            if (count < this || this < 0) {
                return
            }
            updateCounter(count)
            when (changeType) {
                // An insert is reported at position `count` (the current list size), not at the
                // given index.
                DataChangeType.INSERT -> photoAdapter?.notifyItemInserted(count)
                DataChangeType.UPDATE -> photoAdapter?.notifyItemChanged(this)
                DataChangeType.DELETE -> photoAdapter?.notifyItemRemoved(this)
                else -> {
                }
            }
            // Every existing row is rebound as well, so positions shown by the rows stay
            // consistent after a shift.
            photoAdapter?.notifyItemRangeChanged(0, count)
        }
    }

    fun updateCounter(count: Int) {
        // With baseCount 1, the flag becomes true once count reaches 6. For example, count 6 gives
        // the values 5 and 5 to the format string, and selects the first colour.
        val and = count >= baseCount + 5
        binding.countText.run {
            text = itemView.context.getString(2131821565, count - baseCount, 5)
            setTextColorRes(
                if (and) 2131099677 else 2131099844
            )
        }
    }
}
