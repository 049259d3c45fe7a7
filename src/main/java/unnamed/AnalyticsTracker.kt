package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Stand-in for the Facebook app-events logger the app reports screens and events to: the events
 * go to the log.
 */
class AnalyticsTracker private constructor() {

    fun logEvent(eventName: String, bundle: Bundle?) {
        Log.d("AnalyticsTracker", "$eventName $bundle")
    }

    fun trackEvent(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    companion object {
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(context: Context) = tracker

        @JvmStatic
        fun activateApp(application: Application) {
            Log.d("AnalyticsTracker", "activateApp ${application.packageName}")
        }
    }
}
