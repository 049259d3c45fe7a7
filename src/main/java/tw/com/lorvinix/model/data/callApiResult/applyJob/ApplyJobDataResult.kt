package tw.com.lorvinix.model.data.callApiResult.applyJob

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Here statusCode is a String, unlike the Int in ApplyJobActionResult. The list and meta default
 * to empty values, not null.
 */
data class ApplyJobDataResult constructor(
    @FieldAlias(value = "status_code")
            val statusCode : String = "",

    @FieldAlias(value = "data")
            val data : List<ApplyJobResultData> = ArrayList(),

    @FieldAlias(value = "meta")
            val meta: ApplyJobMeta = ApplyJobMeta(),

    @FieldAlias(value = "message")
            val message : String = ""
    )
