package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * type and isLock hold strings defaulting to "0", not booleans; type stays var so it can be
 * reassigned.
 */
data class TicketDataItem(
    @FieldAlias("id")
    val id: String = "",
    @FieldAlias("title")
    val title: String = "",
    @FieldAlias("type")
    var type: String = "0",
    @FieldAlias("image_url")
    val imageUrl: String = "",
    @FieldAlias("expired_date")
    val expiredDate: String = "",
    @FieldAlias("is_lock")
    val isLock: String = "0",
    @FieldAlias("status")
    val status: String = ""
)
