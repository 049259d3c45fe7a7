package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields default to 0, giving an empty page with no items.
 */
data class PaginationItem (
    @FieldAlias("total")
    val total: Int = 0,
    @FieldAlias("count")
    val count :Int = 0,
    @FieldAlias("per_page")
    val per_page : Int = 0,
    @FieldAlias("current_page")
    val current_page :Int = 0,
    @FieldAlias("total_pages")
    val total_pages :Int = 0
)
