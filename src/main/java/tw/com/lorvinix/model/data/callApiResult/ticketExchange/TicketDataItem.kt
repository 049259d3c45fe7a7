/*
 * Gson model of one ticket entry, with every field read as a string.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, type is a var and can be reassigned after parsing; it and isLock
 * default to "0".
 */
data class TicketDataItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    var type: String = "0",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("expired_date")
    val expiredDate: String = "",
    @SerializedName("is_lock")
    val isLock: String = "0",
    @SerializedName("status")
    val status: String = ""
)
