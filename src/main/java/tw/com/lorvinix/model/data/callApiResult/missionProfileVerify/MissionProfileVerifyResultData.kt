/*
 * Holds the same profile fields in flat form, with birth and publish_date as plain strings, plus
 * an allFill flag that comes from its own JSON key.
 */
package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import com.google.gson.annotations.SerializedName

/**
 * Every property is var with an empty, zero or false default, so an instance can be made empty and
 * then filled field by field.
 */
data class MissionProfileVerifyResultData(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("birth")
    var birth: String = "",
    @SerializedName("id_number")
    var id_number: String = "",
    @SerializedName("publish_date")
    var publish_date: String = "",
    @SerializedName("publish_loc")
    var publish_loc: String = "",
    @SerializedName("publish_type")
    var publish_type: Int = 0,
    @SerializedName("audited_content")
    var audited_content: String = "",
    @SerializedName("contact_address")
    var contact_address: String = "",
    @SerializedName("id_card_front_id")
    var id_card_front_id: String = "",
    @SerializedName("allFill")
    var allFill: Boolean = false
)
