package unnamed

import android.content.Context
import android.widget.Toast

object ToastHelper {

    private var toast: Toast? = null

    fun showToast(context: Context, content: String, isShort: Boolean, gravity: Int) {
        // One Toast is reused. Later calls only change its text, so the duration and context of
        // the first call stay.
        if (toast == null) {
            toast = Toast.makeText(context, content, if (!isShort) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        } else if (toast != null) {
            toast?.setText(content)
        }

        toast?.setGravity(gravity, 0, 0)
        toast?.show()
    }
}
