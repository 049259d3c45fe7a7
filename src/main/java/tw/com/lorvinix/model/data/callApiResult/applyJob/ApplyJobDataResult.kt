/*
 * A Gson-mapped response envelope holding the status code as text, a list of ApplyJobResultData
 * records, the ApplyJobMeta top bar and a message.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an empty instance needs no arguments.
 */
data class ApplyJobDataResult constructor(
    @SerializedName(value = "status_code")
            val statusCode : String = "",

    @SerializedName(value = "data")
            val data : List<ApplyJobResultData> = ArrayList(),

    @SerializedName(value = "meta")
            val meta: ApplyJobMeta = ApplyJobMeta(),

    @SerializedName(value = "message")
            val message : String = ""
    )
