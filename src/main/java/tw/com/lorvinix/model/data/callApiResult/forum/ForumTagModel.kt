package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All six fields are read-only and nullable, so use copy() to change one.
 */
data class ForumTagModel(
    @FieldAlias("id")
    val id: String? = null,
    @FieldAlias("name")
    val name: String? = null,
    @FieldAlias("tag_type")
    val tagType: Int? = null,
    @FieldAlias("tag_text")
    val tagText: String? = null,
    @FieldAlias("describe")
    val describe: String? = null,
    @FieldAlias("offset_id")
    val offsetId: String? = null
)                   //文章補充圖塊資訊
