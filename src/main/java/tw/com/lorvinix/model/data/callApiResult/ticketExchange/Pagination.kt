/*
 * Gson reads these page counts by their snake_case property names; each defaults to zero.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchange

data class Pagination(
    val total : Int = 0,
    val count : Int = 0,
    val per_page : Int = 0,
    val current_page : Int = 0,
    val total_pages : Int = 0
)
