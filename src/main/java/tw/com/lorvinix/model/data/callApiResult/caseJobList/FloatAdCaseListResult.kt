/*
 * Gson-mapped response that pairs a Data payload with status_code. When the status_code key is
 * absent, status_code stays at 200.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FloatAdCaseListResult(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("status_code")
    val status_code: Int = 200,
)
