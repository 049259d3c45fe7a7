/*
 * Gson maps value and text from JSON; only text may be null.
 */
package tw.com.lorvinix.model.data.callApiResult.contactRecord

import com.google.gson.annotations.SerializedName

data class HirerJobsModel(
    @SerializedName("value")
    var value:String = "",
    @SerializedName("text")
    var text:String? = null
)
