package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so any subset can be set. status_code keeps its
 * snake_case name, unlike the other fields.
 */
data class ThirdPartyRequestModel(

    @FieldAlias("user_id")
    var userId: String? = null,

    @FieldAlias("code")
    var code: String? = null,

    @FieldAlias("id_token")
    var idToken: String? = null,

    @FieldAlias("email")
    var email: String? = null,

    @FieldAlias("name")
    var name: String? = null,

    @FieldAlias("is_binding")
    var isBinding: Boolean? = null,

    @FieldAlias("login_type")
    var loginType: Int? = null,

    @FieldAlias("status_code")
    var status_code: Int? = null,

    @FieldAlias("message")
    var message: String? = null,
)
