package tw.com.lorvinix.model.data.callApiResult.collectJob

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * data and meta have no defaults, so both must always be supplied.
 */
data class CollectJobResult(
    @FieldAlias("status_code") val statusCode: String = "",
    @FieldAlias("data") val data: ArrayList<CollectJobResultData>,
    @FieldAlias("meta") val meta: CollectJobResultMetaData) {

}
