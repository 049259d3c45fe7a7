/*
 * Wraps one shared Toast that every show method funnels into through the four-argument showToast.
 * That method creates the toast on its first call, and on later calls only changes its text and
 * gravity and shows it again. It also records when it last showed, which showToastIfIdle reads to
 * drop messages that arrive within 2000 ms.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.widget.Toast

/**
 * The app's one toast. Callers reach it as ToastHelper, ToastHelper.getInstance(), .instance,
 * .Holder.getInstance() and .companion.getInstance(); all are this object.
 */
object ToastHelper {

    /**
     * Created on the first showToast call with that call's context and duration; later isShort
     * values do not change the duration.
     */
    private var toast: Toast? = null
    /**
     * uptimeMillis of the last show, 0 before any toast.
     */
    private var shownAt = 0L

    @JvmField
    val instance: ToastHelper = this

    @JvmField
    val companion: Holder = Holder

    object Holder {
        @JvmStatic
        fun getInstance(): ToastHelper = ToastHelper
    }

    @JvmStatic
    fun getInstance(): ToastHelper = this

    fun showCenteredMessage(context: Context, content: String) = showToast(context, content, true, Gravity.CENTER)

    /**
     * Gives Java callers an overload without isShort, which then defaults to short.
     */
    @JvmOverloads
    fun showMessage(context: Context, content: String, isShort: Boolean = true) =
        showToast(context, content, isShort, Gravity.BOTTOM)

    fun showToast(context: Context, content: String, isShort: Boolean) = showToast(context, content, isShort, Gravity.CENTER)

    fun showToastMessage(context: Context, content: String, isShort: Boolean) = showToast(context, content, isShort, Gravity.CENTER)

    fun showToastRes(context: Context, resId: Int) = showCenteredMessage(context, context.getString(resId))

    /**
     * Shows the message only while no toast of this helper is on screen.
     */
    fun showToastIfIdle(context: Context, content: String, isShort: Boolean) {
        // For example, after a show at 10000 ms a call at 11500 (difference 1500) is dropped, and
        // one at 12001 is shown; the window is 2000 ms for both short and long toasts.
        if (SystemClock.uptimeMillis() - shownAt > 2000) showToast(context, content, isShort, Gravity.CENTER)
    }

    fun showNetworkError(activity: Activity) = showCenteredMessage(activity, "網路連線不正常，請稍後再試")

    fun showToast(context: Context, content: String, isShort: Boolean, gravity: Int) {
        if (toast == null) {
            toast = Toast.makeText(context, content, if (!isShort) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        } else if (toast != null) {
            toast?.setText(content)
        }

        // Gravity is set again on every call because the same toast serves both centered and
        // bottom messages.
        toast?.setGravity(gravity, 0, 0)
        toast?.show()
        shownAt = SystemClock.uptimeMillis()
    }
}
