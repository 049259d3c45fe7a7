/*
 * Holds a status code and message that Gson reads from status_code and message.
 */
package tw.com.lorvinix.model.data.callApiResult.PostMission

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave statusCode at 0 and message empty.
 */
data class PostMissionResult(
    @SerializedName("status_code")
    val statusCode: Int = 0,

    @SerializedName("message")
    val message: String = ""
)
