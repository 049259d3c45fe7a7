/*
 * Holds one work-experience entry read by Gson from snake_case JSON keys. Every field is a
 * nullable String defaulting to null, so callers must null-check each one.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class WorkExpModel(
        @SerializedName("company_name")
        val companyName: String? = null,
        @SerializedName("job_name")
        val jobName: String? = null,
        @SerializedName("job_type")
        val jobType: String? = null,
        @SerializedName("time_description")
        val timeDescription: String? = null,
        @SerializedName("content")
        val content: String? = null
)
