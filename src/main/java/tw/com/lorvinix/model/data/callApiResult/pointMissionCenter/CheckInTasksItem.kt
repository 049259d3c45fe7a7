/*
 * Describes one check-in task as Gson parses it, nesting an optional RemindButton and a list of
 * CheckInSubTasks. The button counts as active unless the response sets it false, and tip and
 * remind_button are the only fields that may hold null.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CheckInTasksItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("icon_url")
    val icon_url: String = "",
    @SerializedName("btn_text")
    val btnText: String = "",
    @SerializedName("btn_active_status")
    val btnActiveStatus: Boolean = true,
    @SerializedName("tip")
    val tip: String? = "",
    @SerializedName("remind_button")
    val remind_button: RemindButton? = null,
    @SerializedName("sub_tasks")
    val subTasks: ArrayList<CheckInSubTasks> = arrayListOf(),
)
