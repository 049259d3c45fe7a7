/*
 * Gson maps the photo_link and photo_id keys; absent keys leave null.
 */
package tw.com.lorvinix.model.data.callApiResult.uploadPhoto

import com.google.gson.annotations.SerializedName

data class UploadResponseModel(
    @SerializedName("photo_link") val photoLink: String? = null,
    @SerializedName("photo_id") val photoId: String? = null
)
