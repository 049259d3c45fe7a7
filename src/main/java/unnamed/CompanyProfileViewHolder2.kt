/*
 * Shows one company verification item: its title, its audit status rendered by setAuditStatusText
 * from the status value and audited content, and a confirm button that calls the callback's
 * onPostJob.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostCompanyVerifyBinding

/**
 * Only the binding of the given holder is kept; it is passed to the superclass.
 */
class CompanyProfileViewHolder2(itemBinding: BindingViewHolder<ItemPostCompanyVerifyBinding>) :
    BindingViewHolder<ItemPostCompanyVerifyBinding>(itemBinding.binding) {
    fun bind(data: CompanyProfileDescriptionModel, listener: CompanyProfileCallback) {
        binding.apply {
            //標題
            tvItemPostCompanyVerifyTitle.text = data.title
            //狀態
            tvItemPostCompanyVerifyStatus.setAuditStatusText(data.status?.value, data.auditedContent)
            //確定鈕
            btnItemPostCompanyVerify.setOnClickListener {
                // No item data is passed back.
                listener.onPostJob()
            }
        }
    }
}
