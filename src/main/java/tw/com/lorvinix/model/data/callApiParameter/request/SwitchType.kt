/*
 * Encodes an on/off choice as a string code, with OFF as "2" rather than "0".
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class SwitchType(val code: String) {
    ON("1"),
    OFF("2"),
}
