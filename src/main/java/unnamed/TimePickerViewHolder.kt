/*
 * Binds one answer: it shows the value, and from the selected flag picks white text on the
 * selected background or dark text on the deselected one, then reports a tap to the listener with
 * the bound position and the text view.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.survey.SurveySubAnswerModel

/**
 * One answer chip of a survey question. Its look follows the answer's selected flag, as
 * TimePickerAdapter styles a tapped chip.
 */
class TimePickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemSelectTimePicker: AppCompatTextView = view.findViewById(ViewIds.surveySheet_tv_timePicker)

    fun bind(data: SurveySubAnswerModel, position: Int, listener: OnOptionSelectedListener) {
        itemSelectTimePicker.text = data.value
        val context = itemView.context
        if (data.isSelected) {
            itemSelectTimePicker.setTextColor(ContextCompat.getColor(context, R.color.white))
            itemSelectTimePicker.setBackgroundResource(R.drawable.background_time_picker_selected)
        } else {
            itemSelectTimePicker.setTextColor(ContextCompat.getColor(context, R.color.color_212328))
            itemSelectTimePicker.setBackgroundResource(R.drawable.background_time_picker_de_selected)
        }
        // The listener is replaced on each bind, so a recycled row reports its new position rather
        // than the one it first showed.
        itemView.setOnClickListener { listener.onItemSelected(position, itemSelectTimePicker) }
    }
}
