package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

/**
 * The basic data section of the company page: industry, phone, address, staff and capital. The
 * link below them opens the tax id check page through the callback, and is hidden without one.
 */
class CompanyDetailViewHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    fun bind(data: CompanyDetailModel, callback: StringCallback) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoTitle).text = data.title
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoTypeContent).text = data.industry
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoPhoneContent).text = data.companyTel
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoAddressContent).text = data.companyAddress
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoStaffsContent).text = data.staffs
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoCapitalContent).text = data.capital
        val url = data.checkTaxIdUrl
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailInfoWeb).apply {
            setVisibilityState(!url.isNullOrBlank())
            setOnClickListener { if (!url.isNullOrBlank()) callback.accept(url) }
        }
    }
}
