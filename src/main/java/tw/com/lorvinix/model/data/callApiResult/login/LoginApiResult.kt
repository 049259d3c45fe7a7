package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field has a non-null default (empty strings, false, an empty PushSetting, confirm_type 1),
 * so callers read them without null checks.
 */
data class LoginApiResult(
    @FieldAlias("confirm_type")
    val confirm_type: Int = 1,

    @FieldAlias("email")
    val email: String = "",

    @FieldAlias("is_new_member")
    val is_new_member: Boolean = false,

    @FieldAlias("login_key")
    val login_key: String = "",

    @FieldAlias("m_id")
    val m_id: String = "",

    @FieldAlias("mobile")
    val mobile: String = "",

    @FieldAlias("mobile_verify_status")
    val mobile_verify_status: String = "",

    @FieldAlias("name")
    val name: String = "",

    @FieldAlias("push_setting")
    val pushSetting: PushSetting = PushSetting(),

    @FieldAlias("photo")
    val photo: String = "",

    @FieldAlias("user_mode")
    val user_mode: String = "",
)
