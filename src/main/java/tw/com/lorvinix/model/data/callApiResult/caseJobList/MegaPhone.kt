/*
 * Gson-mapped ad entry whose six string fields are all nullable, so any key missing from the JSON
 * stays null.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MegaPhone(
    @SerializedName("ad_id")
    val ad_id: String? = null,
    @SerializedName("icon_url")
    val icon_url: String? = null,
    @SerializedName("tip")
    val tip: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("action_link")
    val action_link: String? = null,
)
