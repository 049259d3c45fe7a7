package tw.com.lorvinix.model.data.callApiResult.collectJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Holds only pagination, which has no default and must be supplied.
 */
data class CollectJobResultMetaData(
    @FieldAlias("pagination") val pagination: CollectJobResultMetaPaginationData
) {

}
