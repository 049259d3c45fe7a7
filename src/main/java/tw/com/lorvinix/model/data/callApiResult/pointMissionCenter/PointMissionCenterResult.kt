package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/** 點數任務中心 */
data class PointMissionCenterResult(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("description_url")
    val descriptionUrl: String = "",
    @SerializedName("member_points")
    val memberPoints: String = "",
    @SerializedName("tasks")
    val tasks: ArrayList<TasksItem> = arrayListOf(),
    @SerializedName("check_in_tasks")
    val checkInTasks: ArrayList<CheckInTasksItem> = arrayListOf(),
    @SerializedName("message")
    val message: String = "",
)
