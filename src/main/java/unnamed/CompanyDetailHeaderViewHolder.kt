/*
 * Fills the company detail header row from a CompanyDetailModel: the title (with a fallback string
 * when the name is null or empty), an optional rounded badge image, the apply count and up to
 * three link icons. Each link icon appears only when its URL has non-blank text, and clicking it
 * passes that URL to the StringCallback. The divider line shows when at least one link exists.
 * bind returns the item view so the caller can use it directly.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

class CompanyDetailHeaderViewHolder(itemBinding: BindingViewHolder<ItemCompanyDetailHeaderBinding>) :
    BindingViewHolder<ItemCompanyDetailHeaderBinding>(itemBinding.binding) {

    fun bind(mData: CompanyDetailModel, callback: StringCallback): View {
        itemView.run {
            binding.tvItemCompanyDetailHeaderTitle.text = if (mData.companyName.isNullOrEmpty()) {
                context.getString(R.string.companyProfilePreviewEmptyCompany)
            } else {
                mData.companyName
            }
            val imgUrl = mData.activeImg.orEmpty()
            // The badge is hidden when activeImg is null or blank, and in that case no image load
            // is started.
            binding.ivItemCompanyDetailHeaderAuth.setVisibilityState(imgUrl.isNotBlank(), false)
            if (imgUrl.isNotBlank()) {
                ImageLoader.loadRoundedImage(context, imgUrl, binding.ivItemCompanyDetailHeaderAuth)
            }
            binding.tvItemCompanyDetailHeaderApplyCount.text = mData.applyCount
            binding.ivItemCompanyDetailHeaderWeb.setIcon2(mData.webUrl, callback)
            binding.ivItemCompanyDetailHeaderFb.setIcon2(mData.fbUrl, callback)
            binding.ivItemCompanyDetailHeaderIg.setIcon2(mData.igUrl, callback)
            // Uses the same blank checks as setIcon2, so the divider shows exactly when at least
            // one icon is visible; for example, only fbUrl set still shows it.
            binding.viewItemCompanyDetailHeaderLine.setVisibilityState(
                !mData.webUrl.isNullOrBlank() ||
                        !mData.fbUrl.isNullOrBlank() ||
                        !mData.igUrl.isNullOrBlank())
            return this
        }
    }
    
    /**
     * Shows the icon and sets a click listener only when url has non-whitespace text; a null,
     * empty or blank url hides the icon.
     */
    fun AppCompatImageView.setIcon2(url: String?, callback: StringCallback) {
        if (url.isNullOrBlank().not()) {
            setVisibilityState(true)
            // The listener captures the url given at this bind, and each bind with a non-blank url
            // replaces it.
            setOnClickListener { callback.accept(url) }
        } else {
            setVisibilityState(false)
        }
    }
}
