/*
 * Binds one survey option row. The title is colored by selection state. The extra-answer box shows
 * the question's error message or a default hint, with a hint color that follows showErrorMessage.
 * The group holding that box is visible only while the option is selected. The question currently
 * bound is kept in a field for the text listener set once in init, and row clicks hand the
 * position, title and group to the callback.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion

class SurveyTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleText: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.surveyText_txt_itemTitle)
    private val check: AppCompatImageView = view.findViewById<AppCompatImageView>(ResourceIds.surveyText_img_itemCheck)
    val elseText: AppCompatEditText = view.findViewById<AppCompatEditText>(ResourceIds.surveyText_txt_itemElseText)
    val group: Group = view.findViewById<Group>(ResourceIds.surveyText_group)

    private var boundData: SurveyQuestion? = null

    init {
        elseText.addAfterTextChanged {
            boundData?.userAnswer = it
        }
    }

    fun bind(data: SurveyQuestion, position: Int, itemClickInterface: ItemClickCallback) = itemView.apply {

        titleText.text = data.value
        // color resources: black / gray_80
        if(data.isSelected)
            titleText.setTextColor(ContextCompat.getColor(itemView.context,2131099690))
        else
            titleText.setTextColor(ContextCompat.getColor(itemView.context,2131099853))

        // string resource: tvBottomCommonDialogElseHint
        elseText.hint = data.error_msg?: itemView.context.getString(2131821655)
        // color resources: active_error / gray_4c
        if(data.showErrorMessage)
            elseText.setHintTextColor(ContextCompat.getColor(itemView.context,2131099677))
        else
            elseText.setHintTextColor(ContextCompat.getColor(itemView.context,2131099844))

        // A single text listener writes the typed text straight into the bound
        // data.userAnswer, so the model holds the answer without a separate save step.
        boundData = null
        // Clearing boundData first keeps any change event fired by setText from writing into the
        // previously bound question when this holder is reused. The new question is attached only
        // after its saved answer is shown.
        elseText.setText(data.userAnswer)
        boundData = data

        group.visibility = if(data.isSelected) View.VISIBLE else View.GONE

        setOnClickListener {
            // The position passed is the one captured at bind time, not a fresh adapter position.
            itemClickInterface.bindItem(position,titleText,group)
        }
    }

}
