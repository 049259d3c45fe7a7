/*
 * Carries identity profile details that Gson reads from JSON: name, ID number, issue place and
 * type, and contact address. It also holds audit text and a front ID card id, with birth and issue
 * dates kept as nested ResultBasicInfoModel objects.
 */
package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName

/**
 * birth and publish_date default to null, so every read must handle null; only the last three
 * properties are var and can be changed after parsing.
 */
data class MissionProfileVerifyData(
    @SerializedName("birth")
    val birth: ResultBasicInfoModel? = null,
    @SerializedName("publish_type")
    val publish_type: Int = 0,
    @SerializedName("id_number")
    val id_number: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("publish_date")
    val publish_date: ResultBasicInfoModel? = null,
    @SerializedName("publish_loc")
    val publish_loc: String = "",
    @SerializedName("audited_content")
    var audited_content: String = "",
    @SerializedName("id_card_front_id")
    var id_card_front_id: String = "",
    @SerializedName("contact_address")
    var contact_address: String = ""
)
