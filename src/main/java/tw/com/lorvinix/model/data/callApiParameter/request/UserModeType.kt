/*
 * Gives each of the two user modes its own string code.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class UserModeType(val code: String) {
    PartTimeJobMode("1"),
    PublicationMode("2"),
}
