package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Points and date stay strings, and any absent field defaults to empty text.
 */
data class CheckInSubTasks(
    @FieldAlias("type")
    val type: String = "",
    @FieldAlias("points")
    val points: String = "",
    @FieldAlias("date")
    val date: String = ""
)
