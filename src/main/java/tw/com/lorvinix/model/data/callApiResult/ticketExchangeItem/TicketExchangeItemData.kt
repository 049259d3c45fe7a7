package tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to an empty string, so a missing key reads as "" rather than null;
 * expired_date stays an unparsed string.
 */
data class TicketExchangeItemData(
    @FieldAlias("id")
    val id: String = "",
    @FieldAlias("title")
    val title: String = "",
    @FieldAlias("notice")
    val notice: String = "",
    @FieldAlias("merchandise_image_url")
    val merchandise_image_url: String = "",
    @FieldAlias("serial_number1_image_url")
    val serial_number1_image_url: String = "",
    @FieldAlias("serial_number1_text")
    val serial_number1_text: String = "",
    @FieldAlias("serial_number2_image_url")
    val serial_number2_image_url: String = "",
    @FieldAlias("serial_number2_text")
    val serial_number2_text: String = "",
    @FieldAlias("expired_date")
    val expired_date: String = "",
)
