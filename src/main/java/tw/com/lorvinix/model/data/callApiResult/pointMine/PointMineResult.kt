package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName

/**
 * isEmpty has no SerializedName and defaults to false; data defaults to an empty list, not null.
 */
data class PointMineResult (
  @SerializedName("status_code") val statusCode: String = "",
  @SerializedName("data") var data:ArrayList<PointLogs> = ArrayList(),
  @SerializedName("meta")val meta: PointMineData = PointMineData(),
  @SerializedName("message")val message: String = "",
  var isEmpty:Boolean = false
)
