/*
 * Holds one forum content item decoded by Gson: a text value, a photo link with its width and
 * height, and an integer type.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

data class ForumContentModel(
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("photo_link")
    var photoLink: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("photo_width")
    var photoWidth: Int? = null,
    @SerializedName("photo_height")
    var photoHeight: Int? = null
)
