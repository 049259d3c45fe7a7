/*
 * Builds a check_app address from the base parameters, URL-encoding each value but not the keys.
 * It reads only the HTTP status on a background thread, then reports on the main thread: a 503
 * calls onMaintenance, and any other status calls onMaintenanceChecked(false).
 */
package unnamed

import android.app.Activity
import android.os.AsyncTask
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the server's check_app whether the service is under maintenance (HTTP 503).
 */
@Suppress("DEPRECATION")
class MaintenanceChecker(private val activity: Activity, private val callback: Callback) : AsyncTask<String, Void, Boolean>() {

    interface Callback {
        fun onMaintenance()
        fun onMaintenanceChecked(inMaintenance: Boolean)
    }

    override fun doInBackground(vararg params: String?): Boolean {
        return try {
            val query = ApiParameters.instance.buildBaseParams().entries
                .joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
            val connection = URL(ApiUrls.apiBaseUrl + "check_app?" + query).openConnection() as HttpURLConnection
            try {
                connection.responseCode == HttpURLConnection.HTTP_UNAVAILABLE
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any failure, such as no network, counts as not in maintenance.
            e.printStackTrace()
            false
        }
    }

    override fun onPostExecute(inMaintenance: Boolean) {
        // Once the activity is finishing, neither callback runs.
        if (activity.isFinishing) return
        if (inMaintenance) callback.onMaintenance() else callback.onMaintenanceChecked(false)
    }
}
