package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * statusCode defaults to 0 and the task list to empty when absent.
 */
data class CheckInTask(
    @FieldAlias("status_code")
    val statusCode: Int = 0,
    @FieldAlias("tasks")
    val checkInTasks: ArrayList<CheckInTasksItem> = arrayListOf()
)
