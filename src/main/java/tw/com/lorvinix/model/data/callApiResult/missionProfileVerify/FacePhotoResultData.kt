/*
 * Holds one face photo record that Gson reads from JSON; keys missing from the JSON keep the empty
 * or zero defaults.
 */
package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import com.google.gson.annotations.SerializedName

data class FacePhotoResultData(
    @SerializedName("audited_content")
    val audited_content: String = "",
    @SerializedName("photo_id")
    val photo_id: Int = 0,
    @SerializedName("photo_link")
    val photo_link: String = ""
)
