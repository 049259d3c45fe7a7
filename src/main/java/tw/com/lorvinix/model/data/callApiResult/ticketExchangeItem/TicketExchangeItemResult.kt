package tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * data is reassignable and defaults to an empty item, never null.
 */
data class TicketExchangeItemResult(
    @FieldAlias("status_code")
    val statusCode: String = "",
    @FieldAlias("data")
    var data: TicketExchangeItemData = TicketExchangeItemData(),
    @FieldAlias("message")
    val message: String = "",
    @FieldAlias("anno_id")
    val anno_id: String = ""
)
