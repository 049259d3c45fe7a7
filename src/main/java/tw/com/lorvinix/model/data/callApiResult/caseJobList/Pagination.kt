/*
 * Gson-mapped paging counters. When keys are missing, current_page is 1, per_page is 20 and every
 * count is 0.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Pagination (
    @SerializedName("count")
    val count :Int = 0,
    @SerializedName("current_page")
    val current_page :Int = 1,
    @SerializedName("per_page")
    val per_page :Int = 20,
    @SerializedName("total")
    val total :Int = 0,
    @SerializedName("total_pages")
    val total_pages :Int = 0,
)
