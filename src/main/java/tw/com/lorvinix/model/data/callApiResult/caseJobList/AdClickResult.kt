/*
 * Wraps only a status_code JSON field, which defaults to 200.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import com.google.gson.annotations.SerializedName

data class AdClickResult (
    @SerializedName("status_code")
    val status_code: Int = 200,
)
