/*
 * Wraps the ticket exchange response: a status code, a message and anno_id around one
 * TicketExchangeItemData.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem

import com.google.gson.annotations.SerializedName

/**
 * data is a var, so its payload can be swapped after parsing.
 */
data class TicketExchangeItemResult(
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("data")
    var data: TicketExchangeItemData = TicketExchangeItemData(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("anno_id")
    val anno_id: String = ""
)
