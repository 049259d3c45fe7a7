/*
 * Gson response envelope with a status code, message and ad items, defaulting to 0, an empty list
 * and an empty string.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

data class AdShowResult(
    @field:SerializedName("status_code")
    val statusCode: Int = 0,
    @field:SerializedName("data")
    val data: ArrayList<AdShowResultDataItem> = ArrayList(),
    @field:SerializedName("message")
    val message: String = ""
)
