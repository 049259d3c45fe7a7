package tw.com.lorvinix.model.data.callApiParameter.missionProfileVerify

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so any subset may be set. Each FieldAlias string
 * repeats its property name exactly.
 */
data class SendMissionProfileVerifyData(
    @FieldAlias("name")
    var name:String? = null,

    @FieldAlias("id_card_front_id")
    var id_card_front_id:String? = null,

    @FieldAlias("photo_id")
    var photo_id:String? = null,

    @FieldAlias("publish_date")
    var publish_date:String? = null,

    @FieldAlias("publish_loc")
    var publish_loc:String? = null,

    @FieldAlias("publish_type")
    var publish_type:String? = null,

    @FieldAlias("id_number")
    var id_number:String? = null,

    @FieldAlias("birth")
    var birth:String? = null,

    @FieldAlias("contact_address")
    var contact_address:String? = null,

    @FieldAlias("text")
    var text:String? = null,

    @FieldAlias("type")
    var type:String? = null,


    )
