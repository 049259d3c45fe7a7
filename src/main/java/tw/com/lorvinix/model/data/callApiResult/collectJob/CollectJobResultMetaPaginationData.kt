/*
 * Pagination block read from meta.pagination; Gson maps keys such as per_page and total_pages, and
 * each count is declared with a default of 0.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import com.google.gson.annotations.SerializedName

data class CollectJobResultMetaPaginationData(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("per_page") val per_page: Int = 0,
    @SerializedName("current_page") val current_page: Int = 0,
    @SerializedName("total_pages") val total_pages: Int = 0
) {

}
