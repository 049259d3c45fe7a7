package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * checkInTasks is filled from the "tasks" key and holds TasksItem, not CheckInTasksItem.
 */
data class TasksResult(
    /**狀態碼*/
    @FieldAlias("status_code")
    val statusCode: Int = 0,

    @FieldAlias("tasks")
    val checkInTasks: ArrayList<TasksItem> = arrayListOf()
)
