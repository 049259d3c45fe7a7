/*
 * Holds two string parameters, both empty by default, so no-argument construction works.
 */
package tw.com.lorvinix.model.data.callApiParameter.pointMine

data class PointMineData(var logType: String = "", var page: String = "")
