/*
 * Binds one photo slot of a post form; the slot's index compared with r picks its look and decides
 * whether a click reaches the listener.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.fenrilor.databinding.ItemPostAddNewPhotoBinding

/**
 * Holder of a photo slot; slots before the limit open the basic info on click.
 */
class PostAddPhotoViewHolder(itemBinding: BindingViewHolder<ItemPostAddNewPhotoBinding>) :
    BindingViewHolder<ItemPostAddNewPhotoBinding>(itemBinding.binding) {


    fun bind(data: ResultBasicInfoModel, pos: Int, r: Int, index: Int, listener: CompanyProfileCallback) {
        binding.run {
            // Slots at or past r use the add look. With r = 3, indices 0 to 2 show the dashed
            // picture look and are clickable, while index 3 shows the add look.
            val isAddPhoto = index >= r
            contentLayout.setBackgroundResource(if (isAddPhoto) R.drawable.shape_oval_white3_radius_2dp else R.drawable.shape_dashed_white3)
            iconView.setImageResource(if (isAddPhoto) R.drawable.ic_add else R.drawable.ic_picture)
            tvItemPostAddNewPhotoText.setTextColorRes(if (isAddPhoto) R.color.black2 else R.color.black4)

            super.itemView.setOnClickListener {
                // Clicks on add-look slots do nothing here.
                if (index < r) {
                    listener.onBasicInfoClicked(data, pos)
                }
            }
        }
    }
}
