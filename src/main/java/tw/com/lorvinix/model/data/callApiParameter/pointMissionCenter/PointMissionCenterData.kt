/*
 * Wraps one string field, empty by default, with no serialization renaming applied.
 */
package tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter

data class PointMissionCenterData(var fack: String = "")
