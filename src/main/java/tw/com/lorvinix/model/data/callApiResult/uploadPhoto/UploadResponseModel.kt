package tw.com.lorvinix.model.data.callApiResult.uploadPhoto

import com.google.gson.annotations.SerializedName as cl2

/**
 * Both fields are nullable and default to null, so a response missing either key leaves that field
 * null.
 */
data class UploadResponseModel(
    @cl2("photo_link") val photoLink: String? = null,
    @cl2("photo_id") val photoId: String? = null
)
