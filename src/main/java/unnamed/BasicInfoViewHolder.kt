/*
 * Binds one company profile row by writing the model's title and its content's text into the row's
 * two text views, which it looks up by id on each bind.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel

/**
 * A read-only company profile row: its title and current text.
 */
class BasicInfoViewHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    fun bind(data: CompanyProfileDescriptionModel, callback: CompanyProfileCallback) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemPostBasicInfoTitle).text = data.title
        // A null content gives null text, which the view shows as empty.
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemPostBasicInfoContent).text = data.content?.text
    }
}
