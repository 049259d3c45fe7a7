package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Ids and the interview date-time are kept as unparsed strings, and every field defaults to empty,
 * never null.
 */
data class InterviewAttendanceDataItem(
    @field:FieldAlias("interview_id")
    val interviewId: String = "",
    @field:FieldAlias("interview_datetime")
    val interviewDatetime: String = "",
    @field:FieldAlias("worker_id")
    val workerId: String = "",
    @field:FieldAlias("worker_name")
    val workerName: String = "",
    @field:FieldAlias("photo_id")
    val photoId: String = "",
    @field:FieldAlias("job_title")
    val jobTitle: String = "",
    @field:FieldAlias("apply_id")
    val applyId: String = "",
)
