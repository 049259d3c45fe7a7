package unnamed;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helpers for temporarily replacing the {@link android.animation.LayoutTransition}
 * of a ViewGroup with one that has no animators.
 */
public class LayoutTransitionCompat {

    /**
     * Disables or enables animation for changes to the children of this
     * ViewGroup by replacing its LayoutTransition with a blank one and later
     * restoring the saved one.
     *
     * @param viewGroup        the view to disable or enable animations for
     * @param suppressLayout whether the layout should be suppressed or not
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressLayout) {
        // A single blank transition is created once and shared by every ViewGroup passed in.
        if (null == sharedTransition) {
            sharedTransition = new LayoutTransition() {
                @Override
                public boolean isChangingLayout() {
                    // Reporting a layout change in progress makes the ViewGroup defer its layout
                    // passes while this transition is installed.
                    return true;
                }
            };

            // Remove all animators
            sharedTransition.setAnimator(LayoutTransition.APPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.CHANGING, null);
        }

        if (suppressLayout) {
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (null != layoutTransition) {
                // Cancel a running transition
                if (layoutTransition.isRunning()) {
                    // The running transition is cancelled first so its animations stop before it
                    // is swapped out. If the hidden cancel method cannot be found, it keeps
                    // running.
                    cancelTransition(layoutTransition);
                }

                /*
                 * Save the old one on this view's tag and use a noop
                 * LayoutTransition to make the animation not happen.
                 */
                if (layoutTransition != sharedTransition) {
                    // The shared no-op transition is never saved, so a second suppress call cannot
                    // overwrite the original with it.
                    viewGroup.setTag(R.id.transition_layout_save, layoutTransition);
                }
            }

            // Replace transition with no-op so the animation doesn't happen
            viewGroup.setLayoutTransition(sharedTransition);

        } else {
            // Clear out the no-op transition
            viewGroup.setLayoutTransition(null);

            // Reset the ViewGroup's suppressed-layout flag through reflection
            if (!layoutSuppressedFieldLookedUp) {
                try {
                    layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                    layoutSuppressedField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // Field not available; the flag is left as it is
                }
                // The lookup is marked done even when the field is missing, so it is not retried
                // on every call. The field then stays null.
                layoutSuppressedFieldLookedUp = true;
            }

            // Stays false when the field is unavailable or unreadable, and in that case no extra
            // layout request is made.
            boolean layoutSuppressed = false;
            if (null != layoutSuppressedField) {
                try {
                    layoutSuppressed = layoutSuppressedField.getBoolean(viewGroup);
                } catch (IllegalAccessException e) {
                }
                if (layoutSuppressed) {
                    try {
                        layoutSuppressedField.setBoolean(viewGroup, false);
                    } catch (IllegalAccessException e) {
                    }
                }
            }
            // If layout was suppressed, request it again
            if (layoutSuppressed) {
                // A new layout pass is requested only if one was skipped while suppressed.
                viewGroup.requestLayout();
            }

            // Restore the saved transition
            LayoutTransition layoutTransition = (LayoutTransition) viewGroup
                    .getTag(R.id.transition_layout_save);
            // The tag is cleared before restoring, so a second unsuppress reinstalls nothing. If
            // nothing was saved, the group is left with no transition.
            if (null != layoutTransition) {
                viewGroup.setTag(R.id.transition_layout_save, null);
                viewGroup.setLayoutTransition(layoutTransition);
            }
        }
    }

    /**
     * Reflection failures are ignored, and if cancel is unavailable this call does nothing.
     */
    public static void cancelTransition(LayoutTransition layoutTransition) {

        if (!cancelMethodLookedUp) {
            try {
                cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
                cancelMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            // Set even on failure, so the method lookup happens at most once.
            cancelMethodLookedUp = true;
        }

        if (null != cancelMethod) {
            try {
                cancelMethod.invoke(layoutTransition);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * These are lookup caches shared by all calls.
     */
    public static Field layoutSuppressedField = null;
    public static boolean layoutSuppressedFieldLookedUp = false;
    public static LayoutTransition sharedTransition = null;

    public static Method cancelMethod = null;
    public static boolean cancelMethodLookedUp = false;
}
