package tw.com.lorvinix.model.data.callApiResult.missionProfileVerify

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Birth and publish_date are nested models that default to null, so callers must null-check them.
 * The last three fields are var, so they can change after construction.
 */
data class MissionProfileVerifyData(
    @FieldAlias("birth")
    val birth: ResultBasicInfoModel? = null,
    @FieldAlias("publish_type")
    val publish_type: Int = 0,
    @FieldAlias("id_number")
    val id_number: String = "",
    @FieldAlias("name")
    val name: String = "",
    @FieldAlias("publish_date")
    val publish_date: ResultBasicInfoModel? = null,
    @FieldAlias("publish_loc")
    val publish_loc: String = "",
    @FieldAlias("audited_content")
    var audited_content: String = "",
    @FieldAlias("id_card_front_id")
    var id_card_front_id: String = "",
    @FieldAlias("contact_address")
    var contact_address: String = ""
)
