/*
 * Check-in response with a status, a message and the popup content under "data"; a missing "data"
 * key yields an all-empty popup.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName

data class PointMissionCheckInSucessResult(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: CheckInSucessPopup= CheckInSucessPopup(),
)
