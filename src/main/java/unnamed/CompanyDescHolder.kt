/*
 * Binds a company detail model to the description section by writing its title and description
 * into two views, which it finds by id on each bind.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

/**
 * The company description section of the company page.
 */
class CompanyDescHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    fun bind(data: CompanyDetailModel) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemCompanyDetailDescTitle).text = data.title
        itemView.findViewById<TextView>(ViewIds.etvItemCompanyDetailDescMain).text = data.description
    }
}
