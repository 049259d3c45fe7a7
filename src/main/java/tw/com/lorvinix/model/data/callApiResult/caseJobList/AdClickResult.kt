package tw.com.lorvinix.model.data.callApiResult.caseJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Without arguments, status_code is 200, the HTTP OK code.
 */
data class AdClickResult (
    @FieldAlias("status_code")
    val status_code: Int = 200,
)
