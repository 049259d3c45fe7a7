package tw.com.lorvinix.model.data.callApiResult.contactRecord

import unnamed.FieldAlias

/**
 * A missing value becomes an empty string, while a missing text stays null.
 */
data class HirerJobsModel(
    @FieldAlias("value")
    var value:String = "",
    @FieldAlias("text")
    var text:String? = null
)
