/*
 * Carries third-party login data, a binding flag and a login type, together with a status code and
 * message.
 */
package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so fields can be set after construction.
 * A default Gson instance omits null fields when serializing.
 */
data class ThirdPartyRequestModel(

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("id_token")
    var idToken: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("is_binding")
    var isBinding: Boolean? = null,

    @SerializedName("login_type")
    var loginType: Int? = null,

    @SerializedName("status_code")
    var status_code: Int? = null,

    @SerializedName("message")
    var message: String? = null,
)
