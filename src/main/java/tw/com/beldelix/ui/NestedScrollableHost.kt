/*
 * Container that finds its ViewPager2 child after inflation and asks its own parent to allow or
 * block interception based on drag direction, pager orientation and current page.
 * onInterceptTouchEvent stores the down point in downX and downY. On each move it passes the
 * absolute travel to handleHorizontalScroll or handleVerticalScroll according to orientation, and
 * both compare against the shared down point. Up and cancel always allow the parent to intercept
 * again.
 */
package tw.com.beldelix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Read on each down event: false blocks the parent from the start of the gesture, true leaves
     * it free.
     */
    var parentInterceptAllowed = true
    var viewPager: ViewPager2? = null
    var downX = 0
    var downY = 0

    // 水平滑動處理
    fun handleHorizontalScroll(x: Int, touchSlop: Int, absYDiff: Int) {
        val adapter = viewPager?.adapter ?: return
        when {
            // The parameter named touchSlop receives the horizontal travel, so dx 20 and dy 5
            // block the parent. Equal travel matches neither branch and leaves the earlier request
            // in place.
            touchSlop > absYDiff -> {
                // 水平位移大於垂直位移時 不讓父視圖攔截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            absYDiff > touchSlop -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    // 垂直滑動處理
    fun handleVerticalScroll(y: Int, touchSlop: Int, absYDiff: Int) {
        val adapter = viewPager?.adapter ?: return
        val pagerIndex = viewPager?.currentItem
        val pagerCount = adapter.itemCount
        when {
            // Here too touchSlop carries horizontal travel and absYDiff vertical travel. Example:
            // a 30 px downward drag with 5 px sideways hands the gesture to the parent on page 0,
            // but blocks the parent on page 2 of 5.
            absYDiff > touchSlop -> {
                pagerIndex?.let { index ->
                    when {
                        // 滑到ViewPager第一頁向下滑動 ViewPager不攔截事件轉向父視圖處理
                        index == 0 && y - downY > 0 -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        // 滑到ViewPager最後一頁向上(再下一頁)滑動 ViewPager不攔截事件轉向父視圖處理
                        index == pagerCount -1 && y - downY < 0 -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
            // A mostly sideways drag in a vertical pager lets the parent take the gesture.
            touchSlop > absYDiff -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        // Only direct children are searched, and the first ViewPager2 found wins; a pager nested
        // deeper is not found and the check below throws.
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view is ViewPager2) {
                viewPager = view
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException(
                "The root child of ViewPager2Container must contains a ViewPager2"
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If user input is disabled or there is at most one page, the parent's intercept state is left
        // untouched. A null adapter does not count as one page.
        if (!viewPager!!.isUserInputEnabled || (viewPager?.adapter?.let { it.itemCount <= 1 } == true)) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                downX = x
                downY = y
                val isParentInterceptAllowed = parentInterceptAllowed
                // Inverts the flag: disallowing interception when parentInterceptAllowed is false.
                parent.requestDisallowInterceptTouchEvent(!isParentInterceptAllowed)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Distances are absolute travel since the down event, in this view's coordinates.
                val touchSlopX = abs(x - downX)
                val touchSlopY = abs(y - downY)
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {

                    handleVerticalScroll(y, touchSlopX, touchSlopY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {

                    handleHorizontalScroll(x, touchSlopX, touchSlopY)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Whether this view intercepts is left to ConstraintLayout; this method only changes the
        // parent's intercept request.
        return super.onInterceptTouchEvent(ev)
    }
}
