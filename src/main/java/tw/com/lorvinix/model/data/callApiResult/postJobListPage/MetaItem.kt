/*
 * Wraps the pagination object nested under the response's meta key.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName

data class MetaItem(
    @field:SerializedName("pagination") val pagination: PaginationItem = PaginationItem()
)
