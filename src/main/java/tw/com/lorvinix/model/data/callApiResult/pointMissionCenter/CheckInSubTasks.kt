/*
 * Gson-mapped sub-task entry whose type, points and date all arrive as strings, empty by default.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName

data class CheckInSubTasks(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("points")
    val points: String = "",
    @SerializedName("date")
    val date: String = ""
)
