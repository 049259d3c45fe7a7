/*
 * Pairs a type code, defaulting to 1, with a task and a check-in task.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

data class PointMissionListMixItem(
    var type: Int = 1,
    var task: TasksItem = TasksItem(),
    var checkInTask: CheckInTasksItem = CheckInTasksItem()
)
