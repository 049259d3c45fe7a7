/*
 * Shows a list of CompanyProfileDescriptionModel rows in a RecyclerView, with one layout per kind
 * of row. getItemViewType reads each item's uiType number, onCreateViewHolder turns that number
 * into a holder wrapping the matching inflated binding, and onBindViewHolder picks the bind call
 * by holder class, handing most holders the shared callback. The recyclerView passed in is kept so
 * refreshItem can reach a photo holder that is already laid out and update it in place instead of
 * rebinding the whole row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiParameter.request.DataChangeType
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileViewType
import tw.com.fenrilor.databinding.ItemPostBasicInfoBinding
import tw.com.fenrilor.databinding.ItemPostBasicInfoSwitchBinding
import tw.com.fenrilor.databinding.ItemPostCompanyVerifyBinding
import tw.com.fenrilor.databinding.ItemPostDoubleEditBinding
import tw.com.fenrilor.databinding.ItemPostEditChooseTypeBinding
import tw.com.fenrilor.databinding.ItemPostEditInfoBinding
import tw.com.fenrilor.databinding.ItemPostEditInfoSwitchBinding
import tw.com.fenrilor.databinding.ItemPostMutliUrlEditBinding
import tw.com.fenrilor.databinding.ItemPostPhotoEditBinding

/**
 * Rows come from lists given to submitList; ListAdapter compares them through DiffCallback and
 * getItem reads the current list, so every position used here refers to that list.
 */
class CompanyDescriptionAdapter(val recyclerView: RecyclerView, val callback: CompanyProfileCallback):
    ListAdapter<CompanyProfileDescriptionModel, RecyclerView.ViewHolder>(DiffCallback<CompanyProfileDescriptionModel>()) {
    override fun getItemViewType(position: Int): Int {
        // A row with no uiType reports 0, which onCreateViewHolder handles in its else branch
        // unless one of the listed CompanyProfileViewType values is also 0.
        return getItem(position).uiType?.type ?: 0
    }

    /**
     * changeType and integer are only forwarded to CompanyEnvHolder.notifyChange; integer may be
     * null and its meaning is left to that holder. When a holder is found at the position but is
     * of another class, nothing is updated.
     */
    fun refreshItem(changeType: DataChangeType, position: Int, integer: Int?) {
        // Returns a holder only when a view is currently laid out at that layout position, so a
        // row that is off-screen yields null.
        val holder = recyclerView.findViewHolderForLayoutPosition(position)
        if (holder != null) {
            // The item is laid out: let the photo holder update itself
            if (holder is CompanyEnvHolder) {
                holder.notifyChange(integer, changeType)
            }
        } else {
            // The item is not laid out (e.g. it is off-screen): rebind it
            notifyItemChanged(position)
        }
    }

    /**
     * The bind call is chosen by holder class, not by view type, so each holder must be one made
     * in onCreateViewHolder; a holder matching no branch stays unbound. The EDIT_SWITCH,
     * DOUBLE_EDIT and MULTI_URL_EDIT holders receive only the item and get no callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompanyProfileViewHolder2 -> {
                holder.bind(getItem(position), callback)
            }
            is BasicInfoViewHolder -> {
                holder.bind(getItem(position), callback)
            }
            is SwitchViewHolder -> {
                holder.bind(getItem(position), callback)
            }
            is CompanyProfileViewHolder -> {
                // This holder is bound through bindProfileItem rather than bind.
                holder.bindProfileItem(getItem(position), callback)
            }
            is CompanyProfileDescriptionViewHolder -> {
                holder.bind(getItem(position))
            }
            is CompanyProfileDescriptionViewHolder2 -> {
                holder.bind(getItem(position), callback)
            }
            is CompanyProfileDescriptionHolder -> {
                holder.bind(getItem(position))
            }
            is CompanyDescriptionHolder -> {
                holder.bind(getItem(position))
            }
            is CompanyEnvHolder -> {
                holder.bind(getItem(position), callback)
            }

        }
    }

    /**
     * Each view type maps to one binding and one holder class; inflate is called with
     * attachToParent false because RecyclerView adds the item view to the parent itself. For
     * example READ_ONLY_SWITCH inflates ItemPostBasicInfoSwitchBinding into a SwitchViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            CompanyProfileViewType.READ_ONLY_BASIC.type -> {
                return BasicInfoViewHolder(
                    BindingViewHolder(
                        ItemPostBasicInfoBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
            CompanyProfileViewType.READ_ONLY_SWITCH.type -> {
                return SwitchViewHolder(
                    BindingViewHolder(
                        ItemPostBasicInfoSwitchBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
            CompanyProfileViewType.CHOOSE_TYPE.type -> {
                return CompanyProfileViewHolder(
                    BindingViewHolder(
                        ItemPostEditChooseTypeBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
            CompanyProfileViewType.EDIT_SWITCH.type -> {
                return CompanyProfileDescriptionViewHolder(
                    BindingViewHolder(
                        ItemPostEditInfoSwitchBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
            CompanyProfileViewType.RADIO_TYPE.type -> {
                return CompanyProfileDescriptionViewHolder2(
                    BindingViewHolder(
                        ItemPostEditInfoBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }

            CompanyProfileViewType.DOUBLE_EDIT.type -> {
                return CompanyProfileDescriptionHolder(
                    BindingViewHolder(
                        ItemPostDoubleEditBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
            CompanyProfileViewType.MULTI_URL_EDIT.type -> {
                return CompanyDescriptionHolder(
                    BindingViewHolder(ItemPostMutliUrlEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                )
            }
            CompanyProfileViewType.PHOTO.type -> {
                return CompanyEnvHolder(
                    BindingViewHolder(ItemPostPhotoEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                )
            }
            else -> {
                // Any view type not listed above, including an unknown number, gets the company
                // verify layout in CompanyProfileViewHolder2.
                return CompanyProfileViewHolder2(
                    BindingViewHolder(
                        ItemPostCompanyVerifyBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )
            }
        }
    }


}
