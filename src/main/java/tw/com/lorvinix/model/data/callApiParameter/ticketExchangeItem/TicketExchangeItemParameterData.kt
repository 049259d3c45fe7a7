package tw.com.lorvinix.model.data.callApiParameter.ticketExchangeItem

/**
 * The property name is snake_case with no SerializedName, unlike its sibling models, and it defaults
 * to an empty string.
 */
data class TicketExchangeItemParameterData(
    var voucher_id: String = ""
)
