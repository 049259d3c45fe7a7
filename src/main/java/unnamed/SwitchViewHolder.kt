package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel

/**
 * A read-only company profile row with a public/hidden state: its title, text and the state's
 * label.
 */
class SwitchViewHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    fun bind(data: CompanyProfileDescriptionModel, callback: CompanyProfileCallback) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemPostBasicInfoSwitchTitle).text = data.title
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemPostBasicInfoSwitchContent).text = data.content?.text
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemPostBasicInfoSwitchShow).text = data.status?.text
    }
}
