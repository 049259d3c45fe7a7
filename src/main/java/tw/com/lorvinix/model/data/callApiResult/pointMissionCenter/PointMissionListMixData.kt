/*
 * Bundles a description link, member points as text, a message and the mixed list of mission
 * entries.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import java.util.ArrayList

data class PointMissionListMixData(
    var descriptionUrl: String = "",
    var memberPoints: String = "",
    var data: ArrayList<PointMissionListMixItem> = ArrayList(),
    var message: String = ""
)
