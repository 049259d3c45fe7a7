package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Absent keys fall back to empty text and an empty, mutable records list.
 */
data class InterviewAttendanceResult(
    @FieldAlias("title")
    val title: String = "",
    @FieldAlias("content")
    val content: String = "",
    @FieldAlias("records")
    val records: MutableList<InterviewAttendanceDataItem> = mutableListOf()
)
