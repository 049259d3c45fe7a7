/*
 * A text span that draws its characters over a coloured background, with horizontal padding, an
 * optional bold face and either rounded corners or a plain rectangle. getSize reserves the text
 * width plus the padding on both sides, while draw fills only the text's own width, shifted right
 * by one padding. For example, a width of 40 with a padding of 6 reserves 52, and the background
 * covers x+6 to x+46, with the text starting at x+6.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class TextBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val bold: Boolean,
    private val paddingHorizontal: Int,
    private val paddingVertical: Int,
    private val cornerRadius: Float?
) : ReplacementSpan(), LineHeightSpan {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        paint.color = backgroundColor
        // 繪製背景
        if (cornerRadius != null) {
            // With a corner radius, the background spans the full line from top to bottom and
            // paddingVertical is ignored.
            canvas.drawRoundRect(
                RectF(
                    x + paddingHorizontal,
                    top.toFloat(),
                    x + textWidth + paddingHorizontal,
                    bottom.toFloat()
                ),
                cornerRadius,
                cornerRadius,
                paint
            )
        } else {
            // With a paddingVertical of 0, only the lower half is filled; for example, top 0 and
            // bottom 40 gives a band from 20 to 40. Any other value insets the rectangle by that
            // amount at the top and the bottom.
            canvas.drawRect(
                if (paddingVertical == 0)
                    RectF(
                        x + paddingHorizontal,
                        top + (bottom - top.toFloat()) / 2,
                        x + textWidth + paddingHorizontal,
                        bottom.toFloat()
                    )
                else
                    RectF(
                        x + paddingHorizontal,
                        top + paddingVertical.toFloat(),
                        x + textWidth + paddingHorizontal,
                        bottom - paddingVertical.toFloat()
                    ), paint
            )
        }

        paint.color = textColor
        paint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        if (text != null) {
            canvas.drawText(text, start, end, x + paddingHorizontal, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The result is truncated by toInt, so a fractional width such as 40.7 with a padding of 6
        // reserves 52.
        val width = paint.measureText(text, start, end)
        return (width + paddingHorizontal + paddingHorizontal).toInt()
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        top: Int,
        v: Int,
        fm: Paint.FontMetricsInt?
    ) {

    }
}
