/*
 * Holds an interview attendance response that Gson maps from JSON: a title, content text and a
 * mutable list of attendance record items.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

data class InterviewAttendanceResult(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("records")
    val records: MutableList<InterviewAttendanceDataItem> = mutableListOf()
)
