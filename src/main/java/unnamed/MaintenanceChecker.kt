package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * Asks check_app whether the service is up: a refusal by the server (5xx or no answer) means
 * maintenance; any answer means it is up.
 */
class MaintenanceChecker(private val context: Context, private val callback: Callback) {

    interface Callback {
        fun onMaintenance()

        fun onMaintenanceChecked(inMaintenance: Boolean)
    }

    fun execute(vararg args: String) {
        ApiRequest(context, HashMap(), "check_app", "get", object : ApiCallback {
            override fun onSuccess(response: JSONObject) = callback.onMaintenanceChecked(false)

            override fun onError(response: JSONObject) = callback.onMaintenanceChecked(false)

            override fun onFailure(response: JSONObject) = callback.onMaintenance()
        })
    }
}
