package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/** 點數任務中心 */
data class PointMissionCenterResult(
    @FieldAlias("status_code")
    val statusCode: Int = 0,
    @FieldAlias("description_url")
    val descriptionUrl: String = "",
    @FieldAlias("member_points")
    val memberPoints: String = "",
    @FieldAlias("tasks")
    val tasks: ArrayList<TasksItem> = arrayListOf(),
    @FieldAlias("check_in_tasks")
    val checkInTasks: ArrayList<CheckInTasksItem> = arrayListOf(),
    @FieldAlias("message")
    val message: String = "",
)
