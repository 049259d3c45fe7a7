/*
 * Holds one point log entry that Gson reads from JSON; viewStyle has no JSON key, so it keeps 0
 * unless code sets it later.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName

data class PointLogs(
  var viewStyle: Int = 0,
  @SerializedName("id") val id: String = "",
  @SerializedName("title") val title: String = "",
  @SerializedName("date")val date: String = "",
  @SerializedName("points")val points: String = "",
  @SerializedName("image_url")val image_url: String = "") {

}
