/*
 * Medal entry built by Gson from an icon string, a display flag and a nested PopupInfoModel; the
 * flag is Boolean?, so a missing key reads as null, not false.
 */
package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName

data class MedalInfoModel(
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("is_display")
    val is_display: Boolean? = null,

    @SerializedName("popup")
    val popup: PopupInfoModel? = null
)
