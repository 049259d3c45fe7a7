package tw.com.beldelix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The small pointer triangle above a popup panel (the location picker, the job example bubble). It
 * points up from the bottom edge, centred on the view and moved sideways by the offset in pixels.
 */
class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private var triangleOffset = 0

    fun setTriangleOffset(offset: Int) {
        triangleOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f + triangleOffset
        path.reset()
        path.moveTo(centerX - height, height.toFloat())
        path.lineTo(centerX, 0f)
        path.lineTo(centerX + height, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
