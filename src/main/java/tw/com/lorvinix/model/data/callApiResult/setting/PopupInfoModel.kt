/*
 * Popup title, content and button text parsed by Gson; unlike BasicPopupDataModel, it matches only
 * the exact keys title, content and btn_text.
 */
package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName

data class PopupInfoModel(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("btn_text")
    val btnText: String? = null,
)
