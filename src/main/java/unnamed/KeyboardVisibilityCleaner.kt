/*
 * Undoes a global layout listener registration without keeping the activity or the listener alive,
 * because both are held only weakly. release removes the listener from the view tree of the
 * content view's first child and then clears both references.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.ViewTreeObserver
import android.view.ViewGroup
import java.lang.ref.WeakReference

internal class KeyboardVisibilityCleaner(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Releasable {

    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)

    override fun release() {
        val activity = activityRef.get()
        val listener = listenerRef.get()

        if (activity != null && listener != null) {
            // Requires the content view to have at least one child. The listener is removed from
            // that child's view tree.
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

            // removeOnGlobalLayoutListener exists from API 16. Older levels use the earlier
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT >= 16) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            } else {
                root.viewTreeObserver.removeGlobalOnLayoutListener(listener)
            }
        }

        // Clearing both references makes any later release call a no-op.
        activityRef.clear()
        listenerRef.clear()
    }
}
