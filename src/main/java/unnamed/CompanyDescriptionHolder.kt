/*
 * Binds a company profile description item: the title is shown in gray, or in the error color with
 * the error text formatted into it. It then rebuilds one editable URL row for each entry in
 * companyUrlList. Every edit in a row is written back into that entry's content, so the model
 * keeps what the user typed.
 */
package unnamed

import android.view.LayoutInflater
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostMutliUrlEditBinding

class CompanyDescriptionHolder(itemBinding: BindingViewHolder<ItemPostMutliUrlEditBinding>) : BindingViewHolder<ItemPostMutliUrlEditBinding>(itemBinding.binding) {

    fun bind(data: CompanyProfileDescriptionModel) {
        with(binding as ItemPostMutliUrlEditBinding) {
            // 標題部分
            if (data.errorText.isNullOrBlank()) {
                tvTitle.text = data.title
                tvTitle.setTextColorRes(R.color.C999999)
            } else {
                tvTitle.text = tvTitle.context.getString(R.string.CompanyWorkExpIsRequiredHint, data.title, data.errorText)
                tvTitle.setTextColorRes(R.color.active_error)
            }

            // 內容部分
            urlContainer.removeAllViews()
            data.companyUrlList?.forEach { model ->
                val childBinding = ItemPostUrlEditBinding.inflate(LayoutInflater.from(root.context))
                val content: CharSequence? = model.content?.text
                childBinding.apply {
                    model.iconRes?.let {
                        ivIcon.setImageResource(it)
                    }
                    etUrl.setText(content)

                    // This puts the cursor after the restored text, for example at 12 for a
                    // 12-character URL, instead of at the start.
                    model.content?.text?.let {
                        etUrl.setSelection(it.length)
                    }

                    etUrl.setInputType(data.editInputType)

                    etUrl.hint = model.hintText

                    // The listener belongs to a freshly inflated row, so it is never stacked on an
                    // EditText from an earlier bind. It updates both text and value, and it does
                    // nothing if content is null.
                    etUrl.addAfterTextChanged {
                        model.content?.text = it

                        model.content?.value = it
                    }
                }
                binding.urlContainer.addView(childBinding.root)
            }
        }
    }
}
