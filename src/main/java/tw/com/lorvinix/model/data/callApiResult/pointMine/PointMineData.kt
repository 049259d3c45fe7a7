/*
 * Holds three strings read from member_points, description_url and point_hint_text;
 * PointMineResult keeps one as its meta field.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName

data class PointMineData(
  @SerializedName("member_points")val memberPoints: String = "",
  @SerializedName("description_url") val descriptionUrl: String = "",
  @SerializedName("point_hint_text")val pointHintText: String = ""
)
