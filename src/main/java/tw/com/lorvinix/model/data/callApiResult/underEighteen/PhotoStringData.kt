package tw.com.lorvinix.model.data.callApiResult.underEighteen

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field may be null; a missing key stays null, not empty.
 */
data class PhotoStringData(
    @FieldAlias("link")
    val photoLink: String? = null,
    @FieldAlias("id")
    val photoId: String? = null,
    @FieldAlias("error")
    val error: String? = null
)
