package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * isEmpty has no FieldAlias and defaults to false; data defaults to an empty list, not null.
 */
data class PointMineResult (
  @FieldAlias("status_code") val statusCode: String = "",
  @FieldAlias("data") var data:ArrayList<PointLogs> = ArrayList(),
  @FieldAlias("meta")val meta: PointMineData = PointMineData(),
  @FieldAlias("message")val message: String = "",
  var isEmpty:Boolean = false
)
