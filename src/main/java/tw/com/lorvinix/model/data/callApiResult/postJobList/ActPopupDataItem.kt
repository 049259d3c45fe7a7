/*
 * Gson maps one popup JSON object onto four nullable Boolean flags plus a URL and title string.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent key reads as null, not false.
 */
data class ActPopupDataItem(
    @field:SerializedName("is_login")
    val is_login: Boolean? = null,
    @field:SerializedName("is_on_air")
    val is_on_air: Boolean? = null,
    @field:SerializedName("is_expired")
    val is_expired: Boolean? = null,
    @field:SerializedName("is_first_time")
    val isFirstTime: Boolean? = null,
    @field:SerializedName("act_url")
    val actUrl: String? = null,
    @field:SerializedName("act_title")
    val actTitle: String? = null,
)
