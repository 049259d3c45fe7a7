package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only id, isUsed and position are mutable. Changing one changes equals and hashCode, so don't
 * mutate an instance held in a hash set or map.
 */
data class ForumDressingModel(
    @FieldAlias("id")
    var id: String = "",
    @FieldAlias("type")
    val type: Int? = null,
    @FieldAlias("point")
    val point: String? = null,       //點數
    @FieldAlias("img_link")
    val imgLink: String? = null,     //圖檔
    @FieldAlias("full_img_link")
    val fullImgLink: String? = null, //圖檔
    @FieldAlias("is_used")
    var isUsed: Boolean = false,     //是否目前正使用
    @FieldAlias("own_tip")
    val ownTip: String? = null,
    @FieldAlias("buy_tip")
    val buyTip: String? = null,
    @FieldAlias("card_type")
    val cardType: Int? = null,
    @FieldAlias("card_title")
    val cardTitle: String? = null,
    @FieldAlias("card_sub_title")
    val cardSubTitle: String? = null,
    @FieldAlias("card_button_text")
    val cardButtonText: String? = null,
    @FieldAlias("describe_icon_link")
    val describeIconLink: String? = null,
    @FieldAlias("position")
    var position: Int? = null
)   //頭像檔/對話框-我的裝扮
