/*
 * Carries three integer counts parsed by Gson from snake_case keys; each stays null when its key
 * is absent.
 */
package tw.com.lorvinix.model.data.callApiResult.jobAd

import com.google.gson.annotations.SerializedName

data class JobTopExposureResult(
    @SerializedName("available_count")
    var availableCount: Int? = null,
    @SerializedName("history_count")
    var historyCount: Int? = null,
    @SerializedName("online_count")
    var onlineCount: Int? = null
)
