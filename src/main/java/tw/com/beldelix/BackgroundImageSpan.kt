/*
 * Replaces a text range with the same text drawn over a drawable. Both getSize and draw take the
 * width from measuring the range with the line's paint, so the reserved space and the image agree.
 */
package tw.com.beldelix

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/** Draws [drawable] (resource [resId]) behind the spanned text. */
class BackgroundImageSpan(val resId: Int, private val drawable: Drawable?) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The image runs from the line's top to its bottom. A null drawable leaves only the text.
        drawable?.setBounds(x.toInt(), top, (x + paint.measureText(text, start, end)).toInt(), bottom)
        drawable?.draw(canvas)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
