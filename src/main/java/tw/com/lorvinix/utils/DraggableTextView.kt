/*
 * An ImageButton that follows the finger once a move passes the touch slop, shifting its layout
 * position. It reports a click only when the touch ends without a drag. The dragged flag is reset
 * on each press and read on release.
 */
package tw.com.lorvinix.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageButton
import androidx.core.view.ViewCompat

class DraggableTextView : ImageButton {
    /**
     * Set only by the three-argument constructor; the other two leave it at 0, so any nonzero move
     * counts as a drag.
     */
    private var touchSlop: Int = 0
    var startX = 0f
    var startY = 0f
    private var dragged = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, i: Int) : super(context, attr, i) {
        isClickable = true
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = x
                    startY = y
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    var x = (x - startX).toInt()
                    var y = (y - startY).toInt()

                    if (Math.abs(x) > touchSlop || Math.abs(y) > touchSlop) {
                        dragged = true
                        // The event x is relative to the view, so the difference from the press
                        // point is the shift. For example, a press at 50 then a move to 70 offsets
                        // the view 20 pixels right, keeping it under the finger. The shift is
                        // applied only while the new left edge stays between 0 and 1080.
                        if (this@DraggableTextView.x >= 0 && this@DraggableTextView.x + x > 0 && this@DraggableTextView.x + x < 1080f) {
                            ViewCompat.offsetLeftAndRight(this@DraggableTextView, x)
                        }
                        if (this@DraggableTextView.y >= 0 && this@DraggableTextView.y + y > 0 && this@DraggableTextView.y + y < 1920f) {
                            ViewCompat.offsetTopAndBottom(this@DraggableTextView, y)
                        }
                    }
                }
                // A touch that did not drag the button is a click.
                MotionEvent.ACTION_UP -> if (!dragged) performClick()
            }
            // Every non-null event is consumed, so super.onTouchEvent runs only for a null event.
            true
        } ?: super.onTouchEvent(event)
    }
}
