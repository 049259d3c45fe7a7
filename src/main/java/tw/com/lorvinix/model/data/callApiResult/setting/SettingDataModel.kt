/*
 * Gson fills these classes from the settings JSON by the SerializedName keys. Every field is
 * nullable and defaults to null, so a key missing from the answer leaves its field null rather
 * than failing. The two nested classes hold the task-progress and unread-notice objects.
 */
package tw.com.lorvinix.model.data.callApiResult.setting

import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import com.google.gson.annotations.SerializedName

/**
 * The settings page (GET setting): the member's points, task progress and first tasks, unread
 * notices, credit tags, and for the employer the current activity.
 */
data class SettingDataModel(
    @SerializedName("member_points") var memberPoints: String? = null,
    @SerializedName("task_process") var taskProcessDataModel: TaskProcessDataModel? = null,
    @SerializedName("tasks") var taskDataModel: List<TasksItem>? = null,
    @SerializedName("un_read_notice_info") var unReadNoticeInfo: UnReadNoticeInfo? = null,
    @SerializedName("credit_tag_arr") var creditTagArr: List<CreditTagDataModel>? = null,
    @SerializedName("is_on_air") var is_on_air: Boolean? = null,
    @SerializedName("is_expired") var is_expired: Boolean? = null,
    @SerializedName("is_first_time") var isFirstTime: Boolean? = null,
    @SerializedName("act_url") var actUrl: String? = null,
    @SerializedName("act_title") var actTitle: String? = null
) {
    /**
     * Completed and total counts of active tasks, for example 3 finished out of 5 active.
     */
    data class TaskProcessDataModel(
        @SerializedName("finish_active_tasks_count") var finishActiveTasksCount: Int? = null,
        @SerializedName("active_tasks_count") var activeTasksCount: Int? = null
    )

    /**
     * The id of the newest notice and how many notices are still unread.
     */
    data class UnReadNoticeInfo(
        @SerializedName("last_notice_id") var lastNoticeId: String? = null,
        @SerializedName("un_read_count") var unReadCount: Int? = null
    )
}
