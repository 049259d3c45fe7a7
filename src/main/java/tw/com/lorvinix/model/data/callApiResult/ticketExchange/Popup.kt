/*
 * Gson model of a popup's display type, title and message, each empty by default.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchange

import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("display_type")
    val displayType: String = "",
    val title: String = "",
    val message: String = ""
)
