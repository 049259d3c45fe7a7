/*
 * Carries the fields of a login response as parsed by Gson, with the nested push_setting object
 * read into PushSetting.
 */
package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON then keep their defaults: empty strings, false, an empty PushSetting, or 1 for
 * confirm_type.
 */
data class LoginApiResult(
    @SerializedName("confirm_type")
    val confirm_type: Int = 1,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("is_new_member")
    val is_new_member: Boolean = false,

    @SerializedName("login_key")
    val login_key: String = "",

    @SerializedName("m_id")
    val m_id: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("mobile_verify_status")
    val mobile_verify_status: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("push_setting")
    val pushSetting: PushSetting = PushSetting(),

    @SerializedName("photo")
    val photo: String = "",

    @SerializedName("user_mode")
    val user_mode: String = "",
)
