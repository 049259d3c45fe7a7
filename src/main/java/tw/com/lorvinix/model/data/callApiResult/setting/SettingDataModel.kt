package tw.com.lorvinix.model.data.callApiResult.setting

import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The settings page (GET setting): the member's points, task progress and first tasks, unread
 * notices, credit tags, and for the employer the current activity.
 */
data class SettingDataModel(
    @FieldAlias("member_points") var memberPoints: String? = null,
    @FieldAlias("task_process") var taskProcessDataModel: TaskProcessDataModel? = null,
    @FieldAlias("tasks") var taskDataModel: List<TasksItem>? = null,
    @FieldAlias("un_read_notice_info") var unReadNoticeInfo: UnReadNoticeInfo? = null,
    @FieldAlias("credit_tag_arr") var creditTagArr: List<CreditTagDataModel>? = null,
    @FieldAlias("is_on_air") var is_on_air: Boolean? = null,
    @FieldAlias("is_expired") var is_expired: Boolean? = null,
    @FieldAlias("is_first_time") var isFirstTime: Boolean? = null,
    @FieldAlias("act_url") var actUrl: String? = null,
    @FieldAlias("act_title") var actTitle: String? = null
) {
    data class TaskProcessDataModel(
        @FieldAlias("finish_active_tasks_count") var finishActiveTasksCount: Int? = null,
        @FieldAlias("active_tasks_count") var activeTasksCount: Int? = null
    )

    data class UnReadNoticeInfo(
        @FieldAlias("last_notice_id") var lastNoticeId: String? = null,
        @FieldAlias("un_read_count") var unReadCount: Int? = null
    )
}
