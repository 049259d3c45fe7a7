package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName

/**
 * 處理每日提醒設定的項目
 * @param exist 每日提醒設定的開關是否存在
 * @param missionPushSetting 每日提醒設定的開關是否開啟
 * */
data class RemindButton(
    @SerializedName("exist")
    val exist: Boolean? = null,

    @SerializedName("mission_push_setting")
    val missionPushSetting: Boolean? = null
)
