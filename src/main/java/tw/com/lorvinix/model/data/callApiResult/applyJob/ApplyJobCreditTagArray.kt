/*
 * A Gson-mapped type/value string pair that defaults to empty strings.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class ApplyJobCreditTagArray(
    @SerializedName(value = "type")
    val type: String = "",

    @SerializedName(value = "value")
    val value: String = ""
)
