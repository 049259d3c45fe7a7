/*
 * Encodes a show flag as the string "0" for false and "1" for true.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class IsShowType(val code: String) {
    FALSE("0"),
    TRUE("1")
}
