/*
 * Wraps a single task_id string parameter, empty by default, for one call.
 */
package tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter

data class PointMissionCenterCheckIn(var task_id: String = "")
