/*
 * Text view that draws links without underline by having its spannable factory swap each URLSpan
 * for URLSpanNoUnderline. It also clears any text selection when a new touch begins.
 */
package tw.com.beldelix

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class TextViewNoUnderline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130969332
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // One shared factory instance serves every view, and it applies to spannables the view
        // builds after this call.
        setSpannableFactory(NoUnderlineSpannableFactory.instance)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs only on the first finger down and only when a selection exists; setting the text
        // again drops the selection before the touch is handled.
        if ((selectionStart != selectionEnd) && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 重設文字以清除選取範圍
            val currentText = text
            text = null
            text = currentText
        }
        return super.dispatchTouchEvent(event)
    }

    class NoUnderlineSpannableFactory : Spannable.Factory() {

        override fun newSpannable(source: CharSequence): Spannable {
            return NoUnderlineSpannable(source)
        }

        companion object {
            val instance = NoUnderlineSpannableFactory()
        }
    }

    class NoUnderlineSpannable(source: CharSequence) : SpannableString(source) {
        override fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
            // Negative positions are not passed on: setSpan(span, -1, 5, flags) stores the span at
            // 0..0.
            if (start > -1 && end > -1) {
                // Only URLSpan is replaced, keeping its url; every other span is stored unchanged.
                val newWhat = if (what is URLSpan) URLSpanNoUnderline(what.url) else what
                super.setSpan(newWhat, start, end, flags)
            } else {
                super.setSpan(what, 0, 0, flags)
            }
        }
    }
}
