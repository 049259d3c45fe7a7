/*
 * Link span that keeps URLSpan's styling and click handling but turns the underline off after the
 * base styling is applied.
 */
package tw.com.beldelix

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
