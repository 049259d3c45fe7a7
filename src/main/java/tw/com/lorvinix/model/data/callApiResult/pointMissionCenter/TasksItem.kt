package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import com.google.gson.annotations.SerializedName as FieldAlias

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

    @FieldAlias(value = "id")
    val id: String = "",

    @FieldAlias(value = "title")
    val title: String = "",

    @FieldAlias(value = "description")
    val description: String = "",

    @FieldAlias(value = "action_link")
    val actionLink: String = "",

    @FieldAlias(value = "status")
    val status: String = "0",

    @FieldAlias(value = "points")
    val points: String = "",

    @FieldAlias(value = "icon_url")
    val icon_url: String = "",

    @FieldAlias(value = "date")
    val date: String = "",

    @FieldAlias(value = "megaPhone")
    val megaPhone: MegaPhone? = null
)
