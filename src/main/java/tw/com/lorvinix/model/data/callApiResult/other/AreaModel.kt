package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Shared by the area and industry maps in BasicInfoModel. Both properties default to null.
 */
data class AreaModel(
    @FieldAlias("name")
    var name:String?=null,
    @FieldAlias("list")
    var list:MutableMap<String,String>?=null
)
