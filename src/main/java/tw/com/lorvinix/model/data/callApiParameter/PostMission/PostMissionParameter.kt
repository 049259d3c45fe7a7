/*
 * Single-field parameter holder for jsId, with data-class equality and copy.
 */
package tw.com.lorvinix.model.data.callApiParameter.PostMission

data class PostMissionParameter(
    var jsId: String
)
