package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import com.google.gson.annotations.SerializedName

/**
 * @param id ID
 * @param title 標題
 * @param description 描述
 * @param actionLink 連結
 * @param status 任務狀態
 * @param points 獲得點數
 * @param icon_url icon連結
 * @param date 日期
 * */
data class TasksItem(

    @SerializedName(value = "id")
    val id: String = "",

    @SerializedName(value = "title")
    val title: String = "",

    @SerializedName(value = "description")
    val description: String = "",

    @SerializedName(value = "action_link")
    val actionLink: String = "",

    @SerializedName(value = "status")
    val status: String = "0",

    @SerializedName(value = "points")
    val points: String = "",

    @SerializedName(value = "icon_url")
    val icon_url: String = "",

    @SerializedName(value = "date")
    val date: String = "",

    @SerializedName(value = "megaPhone")
    val megaPhone: MegaPhone? = null
)
