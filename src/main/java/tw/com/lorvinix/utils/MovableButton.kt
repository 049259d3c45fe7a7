/*
 * A ConstraintLayout that the user drags around by changing its x and y, and that forwards each
 * touch phase to a LifecycleCallbacks chosen by a shared type. All instances share the companion's
 * type, screen size and two callbacks. So configure or setType on one button changes what every
 * button calls and how far it may move. configure must run before touches for the callbacks to
 * fire; until then each lateinit access throws and the catch only prints the stack trace.
 */
package tw.com.lorvinix.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import unnamed.LifecycleCallbacks

class MovableButton : ConstraintLayout {
    /**
     * Set only by the three-argument constructor; with the other constructors it stays 0, and any
     * nonzero move repositions the button.
     */
    private var touchSlop = 0
    private var downX: Float = 0.0f
    private var downY: Float = 0.0f
    /**
     * Hold the float offset of the last move from the press point; the repositioning itself uses
     * the truncated Int offsets.
     */
    var xTmp: Float = 0.0f
    var yTmp: Float = 0.0f
    /**
     * Press start time in milliseconds, compared on release to tell a short press from a long one.
     */
    var pressTime = 0L

    companion object {
        var type = 0
        /**
         * Defaults used until configure supplies real sizes; they bound where the button may be
         * moved.
         */
        var screenHeight: Float = 1920.0f
        var screenWidth: Float = 1080.0f
        lateinit var mFloatButtonClick: LifecycleCallbacks
        lateinit var mCaseFloatButtonClick: LifecycleCallbacks
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, i: Int) : super(context, attr, i) {
        isClickable = true
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    /**
     * Type 1 stores the callback in the case slot and any other type in the regular slot. The
     * other slot keeps its earlier value or stays uninitialized.
     */
    fun configure(width: Int, height: Int, floatButtonClick: LifecycleCallbacks, buttonType: Int){
        type = buttonType
        screenHeight = height.toFloat()
        screenWidth = width.toFloat()
        if (buttonType == 1)
            mCaseFloatButtonClick = floatButtonClick
        else
            mFloatButtonClick = floatButtonClick
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = event?.let {
            val state = event.action
            when (state) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = System.currentTimeMillis()
                    downX = event.x
                    downY = event.y
                    try {
                        // Type 1 selects the case callback in every branch below; any other value
                        // selects the regular one.
                        if (type == 1)
                            mCaseFloatButtonClick.onResume()
                        else
                            mFloatButtonClick.onResume()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                // onDestroy is called on every move event, including small ones inside the touch
                // slop.
                MotionEvent.ACTION_MOVE -> {
                    try {
                        if (type == 1)
                            mCaseFloatButtonClick.onDestroy()
                        else
                            mFloatButtonClick.onDestroy()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                    var x = (event.x - downX).toInt()
                    var y = (event.y - downY).toInt()
                    xTmp = event.x - downX
                    yTmp = event.y - downY
                    if (abs(x) > touchSlop || abs(y) > touchSlop) {
                        // A step is applied only if the left edge is not negative and the new edge
                        // stays above 0 and below screenWidth minus the width. With screenWidth
                        // 1080, width 200 and x 850, a 40 pixel step to 890 is dropped because the
                        // limit is 880, while a 20 pixel step is taken.
                        if (this@MovableButton.x >= 0 && this@MovableButton.x + x > 0 && this@MovableButton.x + x < screenWidth  - width) {
                            this@MovableButton.x = this@MovableButton.x+x
                        }
                        if (this@MovableButton.y >= 0 && this@MovableButton.y + y > 0 && this@MovableButton.y + y < screenHeight - height) {
                            this@MovableButton.y = this@MovableButton.y+y
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    try {
                        if (type == 1)
                            mCaseFloatButtonClick.onStart()
                        else
                            mFloatButtonClick.onStart()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    try {
                        // A release less than 180 ms after the press calls onCreate and a longer
                        // one calls onPause, whether or not the button was dragged. A release
                        // after 150 ms counts as short, and one after 200 ms as long.
                        if (System.currentTimeMillis() - pressTime < 180) {
                            if (type == 1)
                                mCaseFloatButtonClick.onCreate()
                            else
                                mFloatButtonClick.onCreate()
                        } else {
                            if (type == 1)
                                mCaseFloatButtonClick.onPause()
                            else
                                mFloatButtonClick.onPause()
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
            true
        }
        // A null event falls back to the superclass; every other event is consumed.
        return result ?: super.onTouchEvent(event)
    }

    /**
     * Changes the shared type, so every MovableButton switches callbacks.
     */
    fun setType(buttonType: Int) {
        type = buttonType
    }
}
