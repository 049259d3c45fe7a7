/*
 * Gson model for one interview attendance row: interview id and date-time, worker id, name and
 * photo id, job title and apply id.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

/**
 * All seven strings default to empty when a key is absent, and the date-time stays an unparsed
 * string.
 */
data class InterviewAttendanceDataItem(
    @field:SerializedName("interview_id")
    val interviewId: String = "",
    @field:SerializedName("interview_datetime")
    val interviewDatetime: String = "",
    @field:SerializedName("worker_id")
    val workerId: String = "",
    @field:SerializedName("worker_name")
    val workerName: String = "",
    @field:SerializedName("photo_id")
    val photoId: String = "",
    @field:SerializedName("job_title")
    val jobTitle: String = "",
    @field:SerializedName("apply_id")
    val applyId: String = "",
)
