package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.view.ViewGroup

/**
 * The app's date picker (DialogHelper, DialogUtils): a DatePickerDialog that only offers the days
 * from minDate to maxDate (milliseconds).
 */
class RangeDatePickerDialog(
    context: Context, listener: OnDateSetListener?, year: Int, month: Int, day: Int, minDate: Long, maxDate: Long
) : DatePickerDialog(context, listener, year, month, day) {

    init {
        datePicker.minDate = minDate
        datePicker.maxDate = maxDate
    }

    /** Run after show(): the picker fills the dialog's width. */
    fun adjustLayout() {
        datePicker.layoutParams?.let { it.width = ViewGroup.LayoutParams.MATCH_PARENT; datePicker.layoutParams = it }
    }
}
