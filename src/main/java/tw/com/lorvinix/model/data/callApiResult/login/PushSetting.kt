/*
 * Maps a numerically keyed JSON object into five string fields.
 */
package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName

/**
 * Gson binds by the names "1" through "5", not by the property names, and leaves missing keys as
 * empty strings.
 */
data class PushSetting(
    @SerializedName("1")
    val gcm1: String = "",

    @SerializedName("2")
    val gcm2: String = "",

    @SerializedName("3")
    val gcm3: String = "",

    @SerializedName("4")
    val gcm4: String = "",

    @SerializedName("5")
    val gcm5: String = "",
)
