package tw.com.lorvinix.model.data.callApiResult.pointMine

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * memberPoints is kept as a String, so parse it before any arithmetic.
 */
data class PointMineData(
  @FieldAlias("member_points")val memberPoints: String = "",
  @FieldAlias("description_url") val descriptionUrl: String = "",
  @FieldAlias("point_hint_text")val pointHintText: String = ""
)
