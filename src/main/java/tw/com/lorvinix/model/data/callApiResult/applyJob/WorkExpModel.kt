package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so readers must handle each one being absent.
 */
data class WorkExpModel(
        @FieldAlias("company_name")
        val companyName: String? = null,
        @FieldAlias("job_name")
        val jobName: String? = null,
        @FieldAlias("job_type")
        val jobType: String? = null,
        @FieldAlias("time_description")
        val timeDescription: String? = null,
        @FieldAlias("content")
        val content: String? = null
)
