package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * type and value are independently nullable; check both before use.
 */
data class CreditTagDataModel(
    @FieldAlias("type")
    var type:Int? = null,

    @FieldAlias("value")
    var value:String? = null
)
