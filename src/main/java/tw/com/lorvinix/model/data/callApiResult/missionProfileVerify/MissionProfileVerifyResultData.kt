package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Same fields as MissionProfileVerifyData, but birth and publish_date are plain strings and every
 * field is mutable. allFill defaults to false.
 */
data class MissionProfileVerifyResultData(
    @FieldAlias("name")
    var name: String = "",
    @FieldAlias("birth")
    var birth: String = "",
    @FieldAlias("id_number")
    var id_number: String = "",
    @FieldAlias("publish_date")
    var publish_date: String = "",
    @FieldAlias("publish_loc")
    var publish_loc: String = "",
    @FieldAlias("publish_type")
    var publish_type: Int = 0,
    @FieldAlias("audited_content")
    var audited_content: String = "",
    @FieldAlias("contact_address")
    var contact_address: String = "",
    @FieldAlias("id_card_front_id")
    var id_card_front_id: String = "",
    @FieldAlias("allFill")
    var allFill: Boolean = false
)
