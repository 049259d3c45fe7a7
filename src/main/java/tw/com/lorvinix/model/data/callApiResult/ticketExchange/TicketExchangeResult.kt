/*
 * Top-level Gson model of a ticket exchange response: a status code, a list of ticket items,
 * metadata and a message.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * data and isEmpty are vars, so the list and the flag can be replaced after parsing.
 */
data class TicketExchangeResult(
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("data")
    var data: ArrayList<TicketDataItem> = arrayListOf(),
    @SerializedName("meta")
    val meta: MetaItem = MetaItem(),
    @SerializedName("message")
    val message: String = "",

    //自定義參數
    @SerializedName("anno_id")
    val anno_id: String = "",
    var isEmpty: Boolean = false
)
