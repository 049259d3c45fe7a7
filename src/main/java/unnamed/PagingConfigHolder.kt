/*
 * Shared paging configuration with pages of 10 items, prefetch distance 4 and no placeholders.
 */
package unnamed

import androidx.paging.PagedList

object PagingConfigHolder {
    val pagingConfig = PagedList.Config.Builder()
        .setPrefetchDistance(4)
        .setEnablePlaceholders(false)
        .setPageSize(10)
        .build()
}
