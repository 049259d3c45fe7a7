/*
 * Holds one ticket exchange item that Gson reads from JSON, binding each snake_case key through
 * @SerializedName. The item has two serial-number slots, and each one pairs an image URL with its
 * text.
 */
package tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so Gson can build the object with the no-arg
 * constructor. A key missing from the response then stays empty, not null. expired_date stays a
 * raw string and is never parsed as a date.
 */
data class TicketExchangeItemData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("notice")
    val notice: String = "",
    @SerializedName("merchandise_image_url")
    val merchandise_image_url: String = "",
    @SerializedName("serial_number1_image_url")
    val serial_number1_image_url: String = "",
    @SerializedName("serial_number1_text")
    val serial_number1_text: String = "",
    @SerializedName("serial_number2_image_url")
    val serial_number2_image_url: String = "",
    @SerializedName("serial_number2_text")
    val serial_number2_text: String = "",
    @SerializedName("expired_date")
    val expired_date: String = "",
)
