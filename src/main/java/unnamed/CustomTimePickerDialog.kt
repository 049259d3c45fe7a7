package unnamed

import android.app.TimePickerDialog
import android.content.Context

/** The app's time picker (DialogHelper, DialogUtils): a cancelable TimePickerDialog. */
class CustomTimePickerDialog(
    context: Context, listener: OnTimeSetListener?, hour: Int, minute: Int, is24HourView: Boolean
) : TimePickerDialog(context, listener, hour, minute, is24HourView)
