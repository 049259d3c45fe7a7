/*
 * Single-choice list of SurveySubAnswerModel time options. Each TimePickerViewHolder gets this
 * adapter as its listener. onItemSelected restyles the old and new rows, moves the isSelected flag
 * in the data and records the chosen position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.survey.SurveySubAnswerModel

class TimePickerAdapter(
    private val context: Context,
    private val mRv: RecyclerView,
    private var timeData: List<SurveySubAnswerModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnOptionSelectedListener {

    /**
     * Stays NO_POSITION until the first selection; the flag-clearing step skips that value.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun inflateLayout(setLayout: Int, viewGroup: ViewGroup): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        return inflater.inflate(setLayout, viewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(R.layout.item_time_picker, parent)
        return TimePickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TimePickerViewHolder) holder.bind(timeData[position], position, this)
    }

    override fun getItemCount() = timeData.size

    // Deselects the previously selected item, then selects the new one
    override fun onItemSelected(position: Int, tvItemTimePicker: AppCompatTextView) {
        // An off-screen old row has no holder to restyle, so it is rebound through
        // notifyItemChanged; a visible one is restyled directly.
        val previousView = mRv.findViewHolderForLayoutPosition(selectedPosition)
        if (previousView == null)
            notifyItemChanged(selectedPosition)
        else if (previousView is TimePickerViewHolder) {
            applySelectionStyle(false, previousView.itemSelectTimePicker)
        }

        // Skips NO_POSITION and any index past the end of the list.
        if (selectedPosition != RecyclerView.NO_POSITION && timeData.size > selectedPosition) {
            timeData[selectedPosition].isSelected = false
        }
        // The new row's flag and style are set last, so selecting the same row again leaves it
        // selected.
        selectedPosition = position
        timeData[position].isSelected = true
        applySelectionStyle(true, tvItemTimePicker)
    }

    /**
     * True gives white text on the selected background; false gives color_212328 on the deselected
     * one.
     */
    fun applySelectionStyle(field: Boolean, view: AppCompatTextView) {
        if (field) {
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
            view.setBackgroundResource(R.drawable.background_time_picker_selected)
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_212328))
            view.setBackgroundResource(R.drawable.background_time_picker_de_selected)
        }
    }
}
