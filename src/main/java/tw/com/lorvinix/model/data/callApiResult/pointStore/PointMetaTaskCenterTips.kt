/*
 * Gson-parsed task center tip text, plus a flag for showing its icon.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

import com.google.gson.annotations.SerializedName

data class PointMetaTaskCenterTips(
    val tip: String = "",
    @SerializedName("show_icon")
    val showIcon: Boolean = false
)
