package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Defaults let an absent member_points or popup read as empty values.
 */
data class MetaItem(
    @FieldAlias("member_points")
    val memberPoints: String = "",
    @FieldAlias("popup")
    val popup: Popup = Popup(),
    val paginationItem : Pagination = Pagination()
)
