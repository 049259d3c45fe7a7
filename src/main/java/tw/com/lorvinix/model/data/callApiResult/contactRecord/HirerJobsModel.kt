package tw.com.lorvinix.model.data.callApiResult.contactRecord

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * A missing value becomes an empty string, while a missing text stays null.
 */
data class HirerJobsModel(
    @FieldAlias("value")
    var value:String = "",
    @FieldAlias("text")
    var text:String? = null
)
