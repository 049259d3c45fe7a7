/*
 * Binds one job-detail description row. It sets a top margin that depends on position, then the
 * icon, title, content and divider visibility. Clicks on the row or on its content text go to the
 * callback's onCollectClick.
 */
package unnamed

import androidx.core.view.isVisible
import tw.com.fenrilor.databinding.ItemJobDetailNextPageBinding

class JobDetailViewHolder2(itemBinding: BindingViewHolder<ItemJobDetailNextPageBinding>) :
    BindingViewHolder<ItemJobDetailNextPageBinding>(itemBinding.binding) {

    fun bind(
        mData: JobDetailDescription,
        jobDetailCallback: JobDetailCallback
    ) = itemView.apply {
        // 設定top間距
        // 先取得目前View的實體
        val clPage = binding.clItemJobDetailNextPageMain
        // Only the row at layout position 2 with a non-empty tag list gets the tighter 32 margin.
        // Null or empty tags, and every other position, get 40.
        val margin =
            if (layoutPosition == 2) {
                if (!mData.jobTagsList.isNullOrEmpty()) {
                    32
                } else {
                    40
                }
            } else {
                40
            }
        // 變更margin
        clPage.setViewMargins(top = margin)
        // 圖標
        mData.titleIcon?.let { binding.ivItemJobDetailNextPageIcon.setImageResource(it) }
        // 資料
        binding.tvItemJobDetailNextPageTitle.text = mData.title
        binding.tvItemJobDetailNextPageContent.text = mData.content
        // color resource: deep_orange
        binding.tvItemJobDetailNextPageContent.setTextColorRes(2131099754)
        binding.viewItemJobDetailNextPageDivider.isVisible = mData.isShowLine
        // 點及互動
        binding.clItemJobDetailNextPageMain.setOnClickListener {
            jobDetailCallback.onCollectClick(mData)
        }
        // Forwarding to the container's click makes both areas report onCollectClick with the same
        // data.
        binding.tvItemJobDetailNextPageContent.setOnClickListener {
            binding.clItemJobDetailNextPageMain.performClick()
        }
    }
}
