package tw.com.lorvinix.model.data.callApiResult.setting

import unnamed.FieldAlias

/**
 * type and value are independently nullable; check both before use.
 */
data class CreditTagDataModel(
    @FieldAlias("type")
    var type:Int? = null,

    @FieldAlias("value")
    var value:String? = null
)
