/*
 * Reserves a strip of size pixels after each child and paints it in the given colour.
 * getItemOffsets makes the room and onDraw fills it, before the children themselves are drawn.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of size px in the given colour after each row (orientation as LinearLayoutManager's:
 * 1 vertical, 0 horizontal).
 */
class SpaceItemDecoration(context: Context, private val orientation: Int, private val size: Int, @ColorInt color: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than vertical is treated as horizontal, which puts the gap on the
        // right.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                // With size 4 and a child whose bottom is 200, the strip spans y 200 to 204 across
                // the child's width.
                c.drawRect(v.left.toFloat(), v.bottom.toFloat(), v.right.toFloat(), (v.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(v.right.toFloat(), v.top.toFloat(), (v.right + size).toFloat(), v.bottom.toFloat(), paint)
            }
        }
    }
}
