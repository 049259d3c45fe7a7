package tw.com.lorvinix.model.data.callApiResult.collectJob

import unnamed.FieldAlias

/**
 * Holds only pagination, which has no default and must be supplied.
 */
data class CollectJobResultMetaData(
    @FieldAlias("pagination") val pagination: CollectJobResultMetaPaginationData
) {

}
