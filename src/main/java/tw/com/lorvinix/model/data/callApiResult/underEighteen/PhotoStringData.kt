/*
 * Describes one photo by its link and id, plus an error string.
 */
package tw.com.lorvinix.model.data.callApiResult.underEighteen

import com.google.gson.annotations.SerializedName

/**
 * All three properties are nullable and default to null.
 */
data class PhotoStringData(
    @SerializedName("link")
    val photoLink: String? = null,
    @SerializedName("id")
    val photoId: String? = null,
    @SerializedName("error")
    val error: String? = null
)
