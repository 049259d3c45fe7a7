package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * data and isEmpty stay var so the list and flag can change after construction.
 */
data class TicketExchangeResult(
    @FieldAlias("status_code")
    val statusCode: String = "",
    @FieldAlias("data")
    var data: ArrayList<TicketDataItem> = arrayListOf(),
    @FieldAlias("meta")
    val meta: MetaItem = MetaItem(),
    @FieldAlias("message")
    val message: String = "",

    //自定義參數
    @FieldAlias("anno_id")
    val anno_id: String = "",
    var isEmpty: Boolean = false
)
