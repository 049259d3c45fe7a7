package unnamed

import android.app.Activity
import android.os.SystemClock

/** Notes when the launcher scheduled its next screen. */
object LaunchScheduler {
    @JvmStatic
    var scheduledAt = 0L
        private set

    @JvmStatic
    fun schedule(activity: Activity) {
        scheduledAt = SystemClock.uptimeMillis()
    }
}
