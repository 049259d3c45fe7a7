package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * photoWidth and photoHeight may each be null. Check both before computing a size from them.
 */
data class ForumContentModel(
    @FieldAlias("value")
    var value: String? = null,
    @FieldAlias("photo_link")
    var photoLink: String? = null,
    @FieldAlias("type")
    var type: Int? = null,
    @FieldAlias("photo_width")
    var photoWidth: Int? = null,
    @FieldAlias("photo_height")
    var photoHeight: Int? = null
)
