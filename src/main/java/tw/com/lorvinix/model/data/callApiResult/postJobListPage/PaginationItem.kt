/*
 * Paging counters that Gson reads from a job-list response, with one Int property for each
 * snake_case JSON key.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and a missing key stays
 * 0.
 */
data class PaginationItem (
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("count")
    val count :Int = 0,
    @SerializedName("per_page")
    val per_page : Int = 0,
    @SerializedName("current_page")
    val current_page :Int = 0,
    @SerializedName("total_pages")
    val total_pages :Int = 0
)
