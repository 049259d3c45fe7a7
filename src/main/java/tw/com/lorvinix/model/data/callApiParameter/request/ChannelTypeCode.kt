/*
 * Maps the channel choices to string codes: "0" for ALL and "1" for POST.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class ChannelTypeCode(val type: String) {
    ALL("0"),
    POST("1")
}
