package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so an absent key stays distinguishable from an explicit false.
 */
data class ActPopupDataItem(
    @field:FieldAlias("is_login")
    val is_login: Boolean? = null,
    @field:FieldAlias("is_on_air")
    val is_on_air: Boolean? = null,
    @field:FieldAlias("is_expired")
    val is_expired: Boolean? = null,
    @field:FieldAlias("is_first_time")
    val isFirstTime: Boolean? = null,
    @field:FieldAlias("act_url")
    val actUrl: String? = null,
    @field:FieldAlias("act_title")
    val actTitle: String? = null,
)
