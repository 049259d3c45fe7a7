/*
 * Holds page and status as strings, serialized under their own property names.
 */
package tw.com.lorvinix.model.data.callApiParameter.ticketExchange

data class TicketExchangeData(
    var page: String = "",
    var status: String = ""
)
