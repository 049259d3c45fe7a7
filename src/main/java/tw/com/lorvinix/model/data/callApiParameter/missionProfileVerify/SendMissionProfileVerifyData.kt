package tw.com.lorvinix.model.data.callApiParameter.missionProfileVerify

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any subset may be set. Each SerializedName string
 * repeats its property name exactly.
 */
data class SendMissionProfileVerifyData(
    @SerializedName("name")
    var name:String? = null,

    @SerializedName("id_card_front_id")
    var id_card_front_id:String? = null,

    @SerializedName("photo_id")
    var photo_id:String? = null,

    @SerializedName("publish_date")
    var publish_date:String? = null,

    @SerializedName("publish_loc")
    var publish_loc:String? = null,

    @SerializedName("publish_type")
    var publish_type:String? = null,

    @SerializedName("id_number")
    var id_number:String? = null,

    @SerializedName("birth")
    var birth:String? = null,

    @SerializedName("contact_address")
    var contact_address:String? = null,

    @SerializedName("text")
    var text:String? = null,

    @SerializedName("type")
    var type:String? = null,


    )
