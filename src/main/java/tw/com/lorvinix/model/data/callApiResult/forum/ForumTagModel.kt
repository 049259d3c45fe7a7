package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * Describes one supplementary block attached to an article. Every field is a nullable val mapped
 * by SerializedName, so each is fixed once parsed and null when its key is absent.
 */
data class ForumTagModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tag_type")
    val tagType: Int? = null,
    @SerializedName("tag_text")
    val tagText: String? = null,
    @SerializedName("describe")
    val describe: String? = null,
    @SerializedName("offset_id")
    val offsetId: String? = null
)                   //文章補充圖塊資訊
