/*
 * Holds one dressing item for the forum, such as an avatar image or dialog frame, read from API
 * JSON by Gson using the snake_case keys in each SerializedName. Points, tip texts, card texts and
 * image links stay nullable, so a missing key leaves null.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor. Only id,
 * isUsed and position are var and can be changed after parsing, for example when the item in use
 * changes.
 */
data class ForumDressingModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("point")
    val point: String? = null,       //點數
    @SerializedName("img_link")
    val imgLink: String? = null,     //圖檔
    @SerializedName("full_img_link")
    val fullImgLink: String? = null, //圖檔
    @SerializedName("is_used")
    var isUsed: Boolean = false,     //是否目前正使用
    @SerializedName("own_tip")
    val ownTip: String? = null,
    @SerializedName("buy_tip")
    val buyTip: String? = null,
    @SerializedName("card_type")
    val cardType: Int? = null,
    @SerializedName("card_title")
    val cardTitle: String? = null,
    @SerializedName("card_sub_title")
    val cardSubTitle: String? = null,
    @SerializedName("card_button_text")
    val cardButtonText: String? = null,
    @SerializedName("describe_icon_link")
    val describeIconLink: String? = null,
    @SerializedName("position")
    var position: Int? = null
)   //頭像檔/對話框-我的裝扮
