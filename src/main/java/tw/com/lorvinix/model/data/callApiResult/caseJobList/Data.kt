/*
 * Gson model holding an ad id, an action link, and image strings for before and after a click,
 * with empty or zero defaults.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("action_link")
    val action_link: String = "",
    @SerializedName("ad_id")
    val ad_id: Int = 0,
    @SerializedName("click_after_img")
    val click_after_img: String = "",
    @SerializedName("click_before_img")
    val click_before_img: String = "",
)
