package tw.com.lorvinix.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/*
    Performs a click when the touch is released before the long-press timeout
*/

class FixClickConflictTextView : androidx.appcompat.widget.AppCompatTextView {
    /**
     * Starts at -1, so an UP with no recorded DOWN gives a large gap and no click.
     */
    private var lastTouchDownTime: Long = -1
    constructor(context: Context) : super(context)
    constructor ( context: Context,attrs: AttributeSet? ) : super( context, attrs )
    constructor ( context: Context, attrs: AttributeSet?, defStyleAttr: Int ) : super( context, attrs, defStyleAttr )

    override fun onTouchEvent( event: MotionEvent ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->{
                lastTouchDownTime = System.currentTimeMillis();
            }

            MotionEvent.ACTION_UP -> {
                // Uses wall-clock time, so a clock change during the touch can skew the gap.
                if ((System.currentTimeMillis() - lastTouchDownTime) <= ViewConfiguration.getLongPressTimeout()) {
                //it was not a long press
                    performClick(); //call this to accommodate for a possible "Click" action
                    // Returning without calling super keeps the base TextView from handling this
                    // UP as well, so the press and the long press the DOWN began end here.
                    cancelLongPress()
                    isPressed = false
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
