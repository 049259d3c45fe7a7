package tw.com.beldelix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The pointer of a bubble: a triangle pointing up, centred in the view and moved sideways by the
 * offset (px) given to setTriangleOffset.
 */
class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var triangleOffset = 0

    fun setTriangleOffset(offset: Int) {
        triangleOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tipX = width / 2f + triangleOffset
        val path = Path().apply {
            moveTo(tipX, 0f)
            lineTo(tipX + height, height.toFloat())
            lineTo(tipX - height, height.toFloat())
            close()
        }
        canvas.drawPath(path, paint)
    }
}
