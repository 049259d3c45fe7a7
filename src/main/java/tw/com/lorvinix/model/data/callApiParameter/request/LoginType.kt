/*
 * Maps the two login methods to the integer type codes 2 and 4.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class LoginType(val type: Int) {
    FBLOGIN(2),
    AppleIDLOGIN(4)
}
