/*
 * Holds a collect-job action response: Gson fills status_code and meta, while jobId and pos are
 * mutable vars.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import com.google.gson.annotations.SerializedName

data class CollectJobActionResult(
    @SerializedName("status_code") val statusCode: String = "",
    @SerializedName("meta") val meta: Meta ?= null,
    var jobId: String = "",
    var pos: Int = 0
) {

}
