/*
 * Binds a two-field edit row: it fills the title and two inputs from the model, writes every edit
 * back into both text and value of the matching content object, and switches each input's hint
 * between empty while focused and "0" when not.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostDoubleEditBinding

class CompanyProfileDescriptionHolder(
    itemBinding: BindingViewHolder<ItemPostDoubleEditBinding>
) : BindingViewHolder<ItemPostDoubleEditBinding>(itemBinding.binding) {
    fun bind(data: CompanyProfileDescriptionModel) {
        binding.run {
            title.setText(data.title)

            content.setText(data.content?.text)
            content.setInputType(data.editInputType)
            // With a null content, the safe calls make this listener change nothing, so edits are
            // not kept anywhere.
            content.addAfterTextChanged {
                data.content?.text = it
                data.content?.value = it
            }

            secondContent.setText(data.secondContent?.text)
            secondContent.setInputType(data.editInputType)
            secondContent.addAfterTextChanged {
                data.secondContent?.text = it
                data.secondContent?.value = it
            }
        }

        // Focus listeners are set again on every bind, replacing the ones from the row's previous
        // data.
        bindFocusListeners()
    }

    private fun bindFocusListeners() {
        binding.run {
            content.setOnFocusChangeListener { _, hasFocus ->
                content.setHint(if (hasFocus) "" else "0")
            }
            secondContent.setOnFocusChangeListener { _, hasFocus ->
                secondContent.setHint(if (hasFocus) "" else "0")
            }
        }
    }
}
