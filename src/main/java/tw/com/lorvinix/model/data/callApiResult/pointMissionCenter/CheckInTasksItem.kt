package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The button is active by default; tip may be null, remind_button is null when absent, and
 * subTasks is empty.
 */
data class CheckInTasksItem(
    @FieldAlias("id")
    val id: String = "",
    @FieldAlias("title")
    val title: String = "",
    @FieldAlias("icon_url")
    val icon_url: String = "",
    @FieldAlias("btn_text")
    val btnText: String = "",
    @FieldAlias("btn_active_status")
    val btnActiveStatus: Boolean = true,
    @FieldAlias("tip")
    val tip: String? = "",
    @FieldAlias("remind_button")
    val remind_button: RemindButton? = null,
    @FieldAlias("sub_tasks")
    val subTasks: ArrayList<CheckInSubTasks> = arrayListOf(),
)
