package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field has a default, so construction without arguments yields empty strings and zero.
 */
data class FacePhotoResultData(
    @FieldAlias("audited_content")
    val audited_content: String = "",
    @FieldAlias("photo_id")
    val photo_id: Int = 0,
    @FieldAlias("photo_link")
    val photo_link: String = ""
)
