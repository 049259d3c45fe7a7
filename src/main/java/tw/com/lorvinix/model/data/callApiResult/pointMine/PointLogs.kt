package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Missing keys fall back to empty strings; points is a String, not a number.
 */
data class PointLogs(
  var viewStyle: Int = 0,
  @FieldAlias("id") val id: String = "",
  @FieldAlias("title") val title: String = "",
  @FieldAlias("date")val date: String = "",
  @FieldAlias("points")val points: String = "",
  @FieldAlias("image_url")val image_url: String = "") {

}
