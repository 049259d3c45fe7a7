package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * pagination defaults to a fresh PaginationItem, never null.
 */
data class MetaItem(
    @field:FieldAlias("pagination") val pagination: PaginationItem = PaginationItem()
)
