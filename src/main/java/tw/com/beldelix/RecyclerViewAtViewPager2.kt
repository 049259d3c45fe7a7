/*
 * Coordinates touch interception between this list and its parent, so horizontal drags over views
 * tagged "banner_dispatch" stay with the list, vertical drags stay with it while it can scroll,
 * and other drags may go to the parent. dispatchTouchEvent records the down point, then on each
 * move compares horizontal and vertical travel to pick a branch. The horizontal branch hit-tests
 * tagged views through isTouchOnTaggedView and isPointInView using screen coordinates.
 */
package tw.com.beldelix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 : XRecyclerView {
    var downX = 0
    var downY = 0
    val tagKey = "banner_dispatch"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    /**
     * Walks children from last to first and returns true at the first shown child under the point
     * whose tag text equals tagKey. It recurses only into shown containers that contain the point,
     * so hidden subtrees are skipped.
     */
    fun isTouchOnTaggedView(vg: ViewGroup, x: Int, y: Int): Boolean {
        for (index in vg.childCount - 1 downTo 0) {
            val child = vg.getChildAt(index)
            if (child.isShown) {
                val isIn = isPointInView(x, y, child)
                if (isIn && (child.tag != null && tagKey == child.tag.toString())) {
                    return true
                }
                if (child is ViewGroup && isIn && isTouchOnTaggedView(child, x, y)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The rectangle is in global coordinates, so callers must pass screen positions such as rawX
     * and rawY, not view-local ones.
     */
    fun isPointInView(x: Int, y: Int, view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(x, y)
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x.toInt()
                downY = e.y.toInt()
                // Blocking the parent at the start of every gesture keeps the later move events
                // here, so the move branch can decide.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = e.x.toInt()
                val moveY = e.y.toInt()

                when {
                    // Example: down at (100,100) and move to (130,110) gives 30 > 10, so the
                    // tagged-view check runs; equal travel falls to the vertical branch.
                    abs(moveX - downX) > abs(moveY - downY) -> {
                        val isTouchOnTaggedView = isTouchOnTaggedView(this, e.rawX.toInt(), e.rawY.toInt())
                        parent.requestDisallowInterceptTouchEvent(isTouchOnTaggedView)
                    }
                    else -> {
                        // The parent may intercept a vertical drag only when the list cannot
                        // scroll in either direction.
                        val canScroll = canScrollVertically(-1) || canScrollVertically(1)
                        parent.requestDisallowInterceptTouchEvent(canScroll)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)

            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)

            else -> {
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
