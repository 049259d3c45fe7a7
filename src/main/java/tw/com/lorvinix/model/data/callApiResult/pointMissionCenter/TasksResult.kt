/*
 * Maps the JSON keys status_code and tasks through Gson; the defaults are 0 and an empty TasksItem
 * list.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class TasksResult(
    /**狀態碼*/
    @SerializedName("status_code")
    val statusCode: Int = 0,

    @SerializedName("tasks")
    val checkInTasks: ArrayList<TasksItem> = arrayListOf()
)
