/*
 * Gson model of response metadata: member points, a popup and pagination, each with an empty
 * constructor default.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import com.google.gson.annotations.SerializedName

data class MetaItem(
    @SerializedName("member_points")
    val memberPoints: String = "",
    @SerializedName("popup")
    val popup: Popup = Popup(),
    val paginationItem : Pagination = Pagination()
)
