/*
 * Lets a view in a CoordinatorLayout be dragged and flung vertically, leaving the offset, its
 * clamping and the drag limits to subclasses. onInterceptTouchEvent claims a gesture that starts
 * inside a draggable view, or that moves past touch slop while dragging. onTouchEvent then moves
 * the header by each finger delta through scrollHeaderBy and, on release, flings with the tracked
 * velocity. FlingRunnable re-posts itself each animation frame, applying the OverScroller position
 * through setHeaderOffset until the scroll ends and onFlingFinished runs. activePointerId,
 * lastTouchY and velocityTracker carry gesture state between these calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
   /**
    * -1 means no pointer is tracked.
    */
   public int activePointerId = -1;
   public Runnable flingRunnable;
   public boolean dragging;
   public int lastTouchY;
   public OverScroller scroller;
   /**
    * Read lazily from ViewConfiguration on the first intercepted event; -1 until then.
    */
   public int touchSlop = -1;
   public VelocityTracker velocityTracker;

   public class FlingRunnable implements Runnable {
      public final V view;
      public final CoordinatorLayout layout;

      public FlingRunnable(CoordinatorLayout layout, V view) {
         this.layout = layout;
         this.view = view;
      }

      @Override
      public void run() {
         // Each run moves the header to the scroller's current Y and hands this runnable to ViewCompat.postOnAnimation
         // again. Once the scroller stops producing positions, onFlingFinished runs once.
         if (view != null && scroller != null) {
            if (scroller.computeScrollOffset()) {
               HeaderBehavior.this.setHeaderOffset(layout, view, scroller.getCurrY());
               ViewCompat.postOnAnimation(view, this);
            } else {
               HeaderBehavior.this.onFlingFinished(layout, view);
            }
         }
      }
   }

   public HeaderBehavior() {
   }

   public HeaderBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public abstract boolean canDragView(V view);

   public final void ensureVelocityTracker() {
      if (velocityTracker == null) {
         velocityTracker = VelocityTracker.obtain();
      }

   }

   public abstract int getMaxDragOffset(V view);

   public abstract int getMinDragOffset(V view);

   /**
    * Removes any pending fling runnable before starting a new one, so the old one stops being
    * posted. Returns false and calls onFlingFinished at once when the scroller has nothing to
    * animate.
    */
   public final boolean fling(CoordinatorLayout layout, V view, int minOffset, int maxOffset, float velocityY) {
      if (flingRunnable != null) {
         view.removeCallbacks(flingRunnable);
         flingRunnable = null;
      }

      if (scroller == null) {
         scroller = new OverScroller(view.getContext());
      }

      // the fling starts from the offset getTopAndBottomOffset reports
      scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
      if (scroller.computeScrollOffset()) {
         flingRunnable = new FlingRunnable(layout, view);
         ViewCompat.postOnAnimation(view, flingRunnable);
         return true;
      } else {
         onFlingFinished(layout, view);
         return false;
      }
   }

   public abstract int getTopAndBottomOffset();

   public abstract void onFlingFinished(CoordinatorLayout layout, V view);

   @Override
   public boolean onInterceptTouchEvent(CoordinatorLayout layout, V view, MotionEvent event) {
      if (touchSlop < 0) {
         touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
      }

      boolean canDrag;
      int pointerIndex;
      int y;
      // 2 and 0 are ACTION_MOVE and ACTION_DOWN. A move while dragging is intercepted once the
      // finger is more than touchSlop from lastTouchY.
      if (event.getActionMasked() == 2 && dragging) {
         if (activePointerId == -1) {
            return false;
         }

         pointerIndex = event.findPointerIndex(activePointerId);
         if (pointerIndex == -1) {
            return false;
         }

         y = (int) event.getY(pointerIndex);
         if (Math.abs(y - lastTouchY) > touchSlop) {
            lastTouchY = y;
            return true;
         }
      }

      if (event.getActionMasked() == 0) {
         activePointerId = -1;
         int x = (int) event.getX();
         y = (int) event.getY();
         // Dragging starts only when the subclass allows it and the touch lands inside the view;
         // touching during a running fling stops it and takes the gesture.
         canDrag = canDragView(view) && layout.isPointInChildBounds(view, x, y);
         dragging = canDrag;
         if (canDrag) {
            lastTouchY = y;
            activePointerId = event.getPointerId(0);
            ensureVelocityTracker();
            if (scroller != null && !scroller.isFinished()) {
               scroller.abortAnimation();
               return true;
            }
         }
      }

      if (velocityTracker != null) {
         velocityTracker.addMovement(event);
      }

      return false;
   }

   @Override
   public boolean onTouchEvent(CoordinatorLayout layout, V view, MotionEvent event) {
      boolean flung = false;
      int activeIndex;
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_UP:
            if (velocityTracker != null) {
               velocityTracker.addMovement(event);
               // Units of 1000 give pixels per second. The fling runs between
               // -getMinDragOffset(view) and 0.
               velocityTracker.computeCurrentVelocity(1000);
               float yVelocity = velocityTracker.getYVelocity(activePointerId);
               this.fling(layout, view, -getMinDragOffset(view), 0, yVelocity);
               flung = true;
            }
            //fall through
         case MotionEvent.ACTION_CANCEL:
            // Shared by up and cancel: the tracker is recycled and cleared, so the addMovement
            // after the switch is skipped for these actions.
            dragging = false;
            activePointerId = -1;
            if (velocityTracker != null) {
               velocityTracker.recycle();
               velocityTracker = null;
            }

            break;

         case MotionEvent.ACTION_MOVE:
            activeIndex = event.findPointerIndex(activePointerId);
            if (activeIndex == -1) {
               return false;
            }

            int currentY = (int) event.getY(activeIndex);
            // A finger moving down gives a negative dy, which raises the offset: lastTouchY 300
            // and current 320 give dy -20 and offset +20, clamped between getMaxDragOffset(view)
            // and 0.
            int dy = lastTouchY - currentY;
            lastTouchY = currentY;
            this.scrollHeaderBy(layout, view, dy, this.getMaxDragOffset(view), 0);
            break;

         case MotionEvent.ACTION_POINTER_UP:
            activeIndex = event.getActionIndex();
            // Tracking moves to pointer index 1 when index 0 lifts, otherwise to index 0; adding
            // 0.5F rounds the Y.
            int pointerIndex = activeIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(pointerIndex);
            lastTouchY = (int) (event.getY(pointerIndex) + 0.5F);
            break;
      }

      if (velocityTracker != null) {
         velocityTracker.addMovement(event);
      }

      // Keeps consuming events while dragging, and consumes the up event that started a fling.
      return dragging || flung;
   }

   public final int scrollHeaderBy(CoordinatorLayout layout, V view, int dy, int minOffset, int maxOffset) {
      return this.setHeaderOffsetClamped(layout, view, getTopAndBottomOffset() - dy, minOffset, maxOffset);
   }

   public int setHeaderOffset(CoordinatorLayout layout, V view, int newOffset) {
      // The full int range leaves any limiting to the subclass's setHeaderOffsetClamped.
      return this.setHeaderOffsetClamped(layout, view, newOffset, -2147483648, Integer.MAX_VALUE);
   }

   public abstract int setHeaderOffsetClamped(CoordinatorLayout layout, V view, int newOffset, int minOffset, int maxOffset);
}
