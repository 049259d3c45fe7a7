/*
 * Pairs each hint state with a string code; the codes are not consecutive.
 */
package tw.com.lorvinix.model.data.callApiResult.jobDetail

enum class HintStatus(val type: String) {
    NOMESSAGE("0"),
    WARNINGMESSAGE("3"),
    OVERLIMITMESSAGE("4")
}
