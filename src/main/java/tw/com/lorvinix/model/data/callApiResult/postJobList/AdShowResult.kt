package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Constructor defaults are status 0, an empty ad list and an empty message.
 */
data class AdShowResult(
    @field:FieldAlias("status_code")
    val statusCode: Int = 0,
    @field:FieldAlias("data")
    val data: ArrayList<AdShowResultDataItem> = ArrayList(),
    @field:FieldAlias("message")
    val message: String = ""
)
