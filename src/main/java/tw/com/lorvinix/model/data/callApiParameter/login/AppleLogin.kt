/*
 * Groups four strings, each defaulting to empty, so callers can set any subset.
 */
package tw.com.lorvinix.model.data.callApiParameter.login

data class AppleLogin(
    var email:String = "",
    var code:String = "",
    var name:String = "",
    var idToken:String = ""
)
