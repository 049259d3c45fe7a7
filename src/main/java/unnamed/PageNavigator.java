/*
 * Converts pager scroll progress into per-page activation and weight callbacks on an optional
 * ScrollListener. onPageScrolled and selectPage drive the state, while fadeInPage, fadeOutPage,
 * activatePage and deactivatePage notify the listener and record what they sent in pageOffsets and
 * visibleFlags. Later calls read those records to skip repeated updates. setItemCount clears both
 * records, so under a new count every page reads as inactive with stored weight 0.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * PageNavigator
 * Controls page-based navigation and its visual effects such as
 * weight transitions and activation states.
 */
public class PageNavigator {

    public int selectedPosition;
    public int scrollState;
    public int itemCount;
    public int previousPosition;
    /**
     * Last value of position plus offset; comparing it with the next value gives the scroll
     * direction.
     */
    public float scrollOffset;
    public SparseBooleanArray visibleFlags = new SparseBooleanArray();
    /**
     * fadeInPage stores the offset it was given and fadeOutPage stores 1 minus its offset; missing
     * entries read as 0.
     */
    public SparseArray<Float> pageOffsets = new SparseArray<>();
    public boolean alwaysUpdate;
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onPageActivated(int index, int totalCount);

        void onPageWeightDecreased(int index, int totalCount, float offset, boolean need_render);

        void onPageDeactivated(int index, int totalCount);

        void onPageWeightIncreased(int index, int totalCount, float offset, boolean need_render);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public int getScrollState() {
        return this.scrollState;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float curScrollOffset = position + positionOffset;
        // True when the combined offset did not decrease, e.g. 2.0 to 2.3; it is passed on as the
        // forward flag.
        boolean success = this.scrollOffset <= curScrollOffset;
        if (this.scrollState != 0) {
            if (curScrollOffset == this.scrollOffset) {
                return;
            }
            int otherPosition = position + 1;
            int res = 1;
            // An offset of exactly 0 while moving forward means the pager settled on position from
            // the left, so the pair becomes position-1 and position: with 1 - 0 = 1, page
            // position-1 stores 1 and page position stores 0.
            if (positionOffset == 0.0f && success) {
                otherPosition = position - 1;
                res = 0;
            }
            for (int x = 0; x < this.itemCount; ++x) {
                // Pages outside the active pair are forced to weight 1; skipping those already at
                // 1 avoids repeating their callbacks.
                if (x == position || x == otherPosition || this.pageOffsets.get(x, Float.valueOf(0.0f)).floatValue() == 1.0f) continue;
                this.fadeInPage(x, 1.0f, success, true);
            }
            if (res != 0) {
                // Forward from 2.0 to 2.3: page 2 stores 0.3 and page 3 stores 0.7. Backward from
                // 2.5 to 2.3: the offset becomes 0.7, so page 3 stores 0.7 and page 2 stores 0.3.
                // The stored weights match and only the forward flag differs.
                if (success) {
                    this.fadeInPage(position, positionOffset, true, false);
                    this.fadeOutPage(otherPosition, positionOffset, true, false);
                } else {
                    float tmpPosOffset = 1.0f - positionOffset;
                    this.fadeInPage(otherPosition, tmpPosOffset, false, false);
                    this.fadeOutPage(position, tmpPosOffset, false, false);
                }
            } else {
                float tmpPosOffset = 1.0f - positionOffset;
                this.fadeInPage(otherPosition, tmpPosOffset, true, false);
                this.fadeOutPage(position, tmpPosOffset, true, false);
            }
        } else {
            // At rest, every page except the selected one is activated if its flag is off and
            // forced to weight 1, then the selected page is forced to 0 and deactivated.
            for (int x = 0; x < this.itemCount; ++x) {
                if (x == this.selectedPosition) continue;
                if (!this.visibleFlags.get(x)) {
                    this.activatePage(x);
                }
                if (this.pageOffsets.get(x, Float.valueOf(0.0f)).floatValue() == 1.0f) continue;
                this.fadeInPage(x, 1.0f, false, true);
            }
            this.fadeOutPage(this.selectedPosition, 1.0f, false, true);
            this.deactivatePage(this.selectedPosition);
        }
        // Not reached when the offset was unchanged, which leaves the same value stored anyway.
        this.scrollOffset = curScrollOffset;
    }

    public void selectPage(int value) {
        // Saving the old selection lets fadeInPage pass its gate for the page just left.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = value;
        this.deactivatePage(this.selectedPosition);
        for (int x = 0; x < this.itemCount; ++x) {
            if (x == this.selectedPosition || this.visibleFlags.get(x)) continue;
            this.activatePage(x);
        }
    }

    public void setAlwaysUpdate(boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        this.visibleFlags.clear();
        this.pageOffsets.clear();
    }

    public void setNavigatorScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * The listener is optional; the flag is recorded whether or not one is set.
     */
    public final void activatePage(int position) {
        if (this.scrollListener != null) {
            this.scrollListener.onPageActivated(position, this.itemCount);
        }
        this.visibleFlags.put(position, true);
    }

    public final void deactivatePage(int position) {
        if (this.scrollListener != null) {
            this.scrollListener.onPageDeactivated(position, this.itemCount);
        }
        this.visibleFlags.put(position, false);
    }

    public final void fadeInPage(int position, float positionOffset, boolean forward, boolean forced) {
        // Unless forced, proceed only when alwaysUpdate is set, the page is previousPosition,
        // scrollState is 1, or the page neighbours the selection and its stored weight is not 1.
        // Because && binds tighter than ||, the weight test applies only to the neighbour case.
        if (!(this.alwaysUpdate
                || position == this.previousPosition
                || this.scrollState == 1
                || (position == this.selectedPosition - 1 || position == this.selectedPosition + 1)
                        && this.pageOffsets.get(position, Float.valueOf(0.0f)).floatValue()
                                != 1.0f)
                && !forced) {
            return;
        }
        if (this.scrollListener != null) {
            this.scrollListener.onPageWeightIncreased(
                    position, this.itemCount, positionOffset, forward);
        }
        this.pageOffsets.put(position, Float.valueOf(positionOffset));
    }

    public final void fadeOutPage(int position, float positionOffset, boolean forward, boolean forced) {
        // Unless forced, only the selected page, scrollState 1 or alwaysUpdate gets through; the
        // stored value is the complement of the offset.
        if (!(this.alwaysUpdate
                || position == this.selectedPosition
                || this.scrollState == 1)
                && !forced) {
            return;
        }
        if (this.scrollListener != null) {
            this.scrollListener.onPageWeightDecreased(
                    position, this.itemCount, positionOffset, forward);
        }
        this.pageOffsets.put(position, Float.valueOf(1.0f - positionOffset));
    }
}
