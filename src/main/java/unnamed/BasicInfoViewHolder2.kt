/*
 * Loads the item's text as an image into its view when the text is non-empty, and reports taps on
 * the row to the profile callback.
 */
package unnamed

import android.view.View

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.fenrilor.databinding.ItemPostEditPhotoBinding

class BasicInfoViewHolder2(itemBinding: BindingViewHolder<ItemPostEditPhotoBinding>) : BindingViewHolder<ItemPostEditPhotoBinding>(itemBinding.binding) {

    fun bind(data: ResultBasicInfoModel, position: Int, listener: CompanyProfileCallback) {
        val binding = this.binding
        var text = data.text
        // A null text is treated as empty, so no image load happens.
        if (text == null) text = ""
        if (text.length > 0) {
            ImageLoader.loadWithPlaceholder(binding.root.context, text, 4, binding.ivItemBasicInfo)
        }

        itemView.setOnClickListener { v: View? -> listener.onBasicInfoClicked(data, position) }
    }
}
