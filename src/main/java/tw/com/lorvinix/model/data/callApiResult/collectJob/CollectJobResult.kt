/*
 * Gson model of a collected-job list response, pairing the row list with pagination metadata under
 * meta.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class CollectJobResult(
    @SerializedName("status_code") val statusCode: String = "",
    @SerializedName("data") val data: ArrayList<CollectJobResultData>,
    @SerializedName("meta") val meta: CollectJobResultMetaData) {

}
