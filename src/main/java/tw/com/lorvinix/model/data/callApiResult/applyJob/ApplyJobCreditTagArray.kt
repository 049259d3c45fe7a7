package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields default to an empty string rather than null.
 */
data class ApplyJobCreditTagArray(
    @FieldAlias(value = "type")
    val type: String = "",

    @FieldAlias(value = "value")
    val value: String = ""
)
