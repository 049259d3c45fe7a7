/*
 * Binds one editable profile field to an item layout. The title turns red and includes the error
 * text when there is one. Edits in the text box are written back into the model, and the switch
 * state is stored in the model's status as the ON or OFF code.
 */
package unnamed

import android.text.InputFilter
import android.widget.CompoundButton

import tw.com.lorvinix.model.data.callApiParameter.request.SwitchType
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostEditInfoSwitchBinding

class CompanyProfileDescriptionViewHolder(private val itemBinding: BindingViewHolder<ItemPostEditInfoSwitchBinding>)
    : BindingViewHolder<ItemPostEditInfoSwitchBinding>(itemBinding.binding) {
    fun bind(data: CompanyProfileDescriptionModel) {
        itemBinding.binding.run {
            //標題
            if (data.errorText.isNullOrBlank().not()) {
                title.text = title.context.getString(R.string.profile_basic_text, data.title, data.errorText)
                title.setTextColorRes(R.color.color_red_e70012)
            } else {
                title.text = data.title
                title.setTextColorRes(R.color.color_text_56)
            }
            //內容
            val editText = content
            editText.setText(data.content?.text)
            editText.hint = data.hintText
            // setText leaves the cursor at the start, so it is moved to the end of the restored
            // text.
            data.content?.text?.let { editText.setSelection(it.length) }
            editText.setInputType(data.editInputType)
            val maxTextLength = data.maxTextLength
            // Filters are assigned on every bind, so when this model has no maximum, the empty
            // array clears a length limit left by a model bound earlier.
            if (maxTextLength == null) editText.filters = arrayOf() else editText.filters = arrayOf(InputFilter.LengthFilter(maxTextLength.toInt()))
            editText.addAfterTextChanged { text ->
                data.content?.text = text
                data.content?.value = text
            }
            //Switch
            switchCompat.setSwitchColors()
            // A null status also compares unequal to the OFF code, so a model without a status
            // shows the switch checked.
            switchCompat.isChecked = (data.status?.value != SwitchType.OFF.code)
            // The listener is attached only after isChecked is set, so that assignment is not
            // written back into this model through onSwitchChanged.
            bindSwitch(data)
        }
    }

    fun bindSwitch(data: CompanyProfileDescriptionModel) {
        binding.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(data, buttonView, isChecked)
        }
    }

    private fun onSwitchChanged(data: CompanyProfileDescriptionModel, buttonView: CompoundButton, isChecked : Boolean){
            data.status?.text = (if (isChecked) SwitchType.ON else SwitchType.OFF).code
            data.status?.value  = (if (isChecked) SwitchType.ON else SwitchType.OFF).code
    }
}
