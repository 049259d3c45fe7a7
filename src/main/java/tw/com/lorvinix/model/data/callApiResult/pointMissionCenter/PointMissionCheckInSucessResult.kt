package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * data is never null; without it, the popup's texts are all empty.
 */
data class PointMissionCheckInSucessResult(
    @FieldAlias("status")
    val status: Int = 0,
    @FieldAlias("message")
    val message: String = "",
    @FieldAlias("data")
    val data: CheckInSucessPopup= CheckInSucessPopup(),
)
