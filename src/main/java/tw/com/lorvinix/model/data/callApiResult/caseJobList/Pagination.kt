package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Defaults describe an empty first page: page 1, 20 per page, zero totals.
 */
@Keep
data class Pagination (
    @FieldAlias("count")
    val count :Int = 0,
    @FieldAlias("current_page")
    val current_page :Int = 1,
    @FieldAlias("per_page")
    val per_page :Int = 20,
    @FieldAlias("total")
    val total :Int = 0,
    @FieldAlias("total_pages")
    val total_pages :Int = 0,
)
