/*
 * Dialog tied to a PublicActivity that guards showing and dismissing. Showing is skipped once the
 * activity is finishing, dismissing happens only while the dialog is showing, and exceptions from
 * either are printed rather than thrown. cancel goes through the same guarded dismiss.
 */
package unnamed

import android.app.Dialog
import android.view.Gravity
import androidx.annotation.LayoutRes
import tw.com.fenrilor.PublicActivity

/**
 * 全系統通用，需要lifecycle的dialog
 * ＊Activity一定要繼承 PublicActivity（共用類別）才能作使用
 */
open class PublicActivityDialog : Dialog {
    var activity: PublicActivity?

    constructor(context: PublicActivity) : super(context) {
        activity = context
    }

    constructor(context: PublicActivity, themeResId: Int) : super(context, themeResId) {
        activity = context
    }

    override fun cancel() {
        dismissSafely()
    }

    fun setContentAndCancelable(@LayoutRes id: Int, cancelable: Boolean) {
        setContentView(id)

        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        setCancelable(cancelable)
    }

    fun showSafely() {
        try {
            // A null activity also blocks showing, because null == false is false.
            if (activity?.isFinishing == false) {
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissSafely() {
        try {
            if (isShowing) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
