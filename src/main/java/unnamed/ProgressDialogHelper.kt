package unnamed

import android.app.ProgressDialog
import android.content.Context

/**
 * The spinning "please wait" dialog of the screens.
 */
@Suppress("DEPRECATION")
class ProgressDialogHelper private constructor(context: Context) : ProgressDialog(context) {

    companion object {
        @JvmStatic
        fun create(context: Context) = ProgressDialogHelper(context).apply { setCanceledOnTouchOutside(false) }
    }
}
