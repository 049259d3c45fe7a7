/*
 * ScrollView that declines to take over a touch gesture when the finger has moved further sideways
 * than up or down since the press, so a horizontal drag reaches the child views. Every other event
 * goes to the standard ScrollView interception.
 */
package tw.com.beldelix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    public float lastTouchX = 0.0f;
    public float lastTouchY = 0.0f;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(x - lastTouchX);
                float deltaY = Math.abs(y - lastTouchY);
                // Distances are measured from the press point rather than the previous move; for
                // example, going from (0,0) to (30,10) gives 30 > 10, so the event is not
                // intercepted.
                if (deltaX > deltaY) {
                    // Horizontal movement is greater, so do not intercept.
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
