/*
 * Pairs the two error message styles, toast and dialog, with integer codes 1 and 2.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class ErrorMsgType(val code: Int) {
    TOAST(1),
    DIALOG(2)
}
