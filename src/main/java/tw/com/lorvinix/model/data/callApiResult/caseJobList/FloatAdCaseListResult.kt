package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Constructor defaults give status 200 and a default Data instance.
 */
@Keep
data class FloatAdCaseListResult(
    @FieldAlias("data")
    val data: Data = Data(),
    @FieldAlias("status_code")
    val status_code: Int = 200,
)
