/*
 * Shows a company detail page as a list with several view types. Each CompanyDetailModel's uiType
 * picks one of five holders: header, tags, basic info ("DNA"), environment photos, or the
 * description fallback. ListAdapter compares list updates through DiffCallback. The StringCallback
 * passed to the constructor goes only to the header and basic-info holders, which are the only
 * ones that report actions back.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailViewType

class CompanyDetailAdapter(private val callback: StringCallback) : ListAdapter<CompanyDetailModel, RecyclerView.ViewHolder>(DiffCallback<CompanyDetailModel>()) {

    override fun getItemViewType(position: Int): Int {
        // A null uiType becomes 0. onCreateViewHolder treats 0 like any unlisted type and builds a
        // CompanyDescHolder, unless one of the listed view types is itself 0.
        return getItem(position).uiType?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch catches every unmatched type, so an unknown view type still gets a
        // description holder instead of failing.
        return when (viewType) {
            // 公司介紹Header
            CompanyDetailViewType.HEADER.type -> CompanyDetailHeaderViewHolder(BindingViewHolder(ItemCompanyDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            // 公司標籤
            CompanyDetailViewType.TAGS.type -> CompanyTagsViewHolder(BindingViewHolder(ItemCompanyDetailTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            // 公司基本資料
            CompanyDetailViewType.DNA.type -> CompanyDetailViewHolder(BindingViewHolder(ItemCompanyDetailInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            // 公司環境照
            CompanyDetailViewType.ENV_PHOTO.type -> CompanyPhotoHolder(BindingViewHolder(ItemJobDetailPhotoEnvBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            else -> CompanyDescHolder(BindingViewHolder(ItemCompanyDetailDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding branches on the holder's class, not on the view type. So it stays in step with
        // onCreateViewHolder as long as each type maps to its own holder class, and a holder class
        // missing here is simply left unbound.
        when (holder) {
            is CompanyDetailHeaderViewHolder -> {
                val item = getItem(position)
                holder.bind(item, callback)
            }
            is CompanyTagsViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is CompanyDetailViewHolder -> {
                val item = getItem(position)
                holder.bind(item, callback)
            }
            is CompanyPhotoHolder -> {
                // Same as the other branches; the photo holder is bound with the item at this
                // position.
                with(holder) {
                    bind(getItem(position))
                }
            }
            is CompanyDescHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }
}
