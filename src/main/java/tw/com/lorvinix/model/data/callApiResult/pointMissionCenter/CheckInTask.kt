/*
 * Wraps a status code and the check-in task items that Gson reads from the "tasks" key.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CheckInTask(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("tasks")
    val checkInTasks: ArrayList<CheckInTasksItem> = arrayListOf()
)
