/*
 * Maps a tip bar from JSON: display flag, message text, and button label and URL, defaulting to
 * false or empty strings.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

data class TopTipBar(
    @SerializedName("is_display") var isDisplay : Boolean = false,
    @SerializedName("text") var text : String = "",
    @SerializedName("btn_text") var btn_text : String = "",
    @SerializedName("btn_url") var btn_url : String = "",
)
