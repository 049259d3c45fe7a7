package unnamed

import android.app.Activity
import android.content.Context

/** Stands in for the analytics SDK's activity reporting: remembers the last screen stopped. */
class ActivityReporter private constructor() {
    var lastStopped: String? = null
        private set

    fun reportActivityStop(activity: Activity) {
        lastStopped = activity.javaClass.simpleName
    }

    companion object {
        private val instance = ActivityReporter()

        @JvmStatic
        fun getInstance(context: Context): ActivityReporter = instance
    }
}
