/*
 * Gson model of a top bar: a display flag, default false, and a title.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class TopBar(
    @SerializedName("is_display")
    val isDisplay: Boolean = false,
    @SerializedName("title")
    val title: String = ""
)
