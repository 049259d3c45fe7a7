/*
 * Binds a description model's title, content and hint into a post-edit info row. It also wires the
 * row's content area so that a click passes the model and the holder's current layout position to
 * the callback's onDescriptionDeleted.
 */
package unnamed

import android.view.View
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostEditInfoBinding

class CompanyProfileDescriptionViewHolder2(itemBinding: BindingViewHolder<ItemPostEditInfoBinding>) :
    BindingViewHolder<ItemPostEditInfoBinding>(itemBinding.binding) {
    /**
     * Keeps the wrapper passed in, since the superclass receives only its binding; every view
     * lookup here goes through this field.
     */
    val itemBinding: BindingViewHolder<ItemPostEditInfoBinding> = itemBinding

    fun bind(data: CompanyProfileDescriptionModel, listener: CompanyProfileCallback) {

        itemBinding.binding.apply {
            tvTitle.text = data.title
            tvContent.apply {
                // Null content clears the text, so the hint becomes visible.
                text = data.content?.text
                hint = data.hintText
            }
        }

        setClickListener(data, listener)
    }

    /**
     * 設置點選事件
     */
    private fun setClickListener(model: CompanyProfileDescriptionModel, listener: CompanyProfileCallback) {
        itemBinding.binding.viewContent.setOnClickListener { onDescriptionClicked(listener, model, this, it) }
    }

    companion object {
        /**
         * 點選工作說明事件
         */
        fun onDescriptionClicked(
            listener: CompanyProfileCallback,
            data: CompanyProfileDescriptionModel,
            holder: CompanyProfileDescriptionViewHolder2,
            view: View
        ) {
            // layoutPosition is read at click time, so it reflects where the row sits then, not
            // where it was when bound.
            listener.onDescriptionDeleted(data, holder.layoutPosition)
        }
    }

}
