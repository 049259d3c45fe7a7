/*
 * One row of the case job list, mapped by Gson. The property names repeat the snake_case JSON
 * keys. Values such as distance, views and job_salary are typed as strings, not numbers, so
 * callers must parse them before doing arithmetic.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * is_expired is typed Int, unlike the Boolean is_new_job. megaphone is the only nullable field,
 * and every other field has a non-null default.
 */
data class CaseListData (
    @SerializedName("audit_status")
    val audit_status: String = "",
    @SerializedName("company_audit_status")
    val company_audit_status: String = "",
    @SerializedName("company_name")
    val company_name: String = "",
    @SerializedName("date_time")
    val date_time: String = "",
    @SerializedName("distance")
    val distance: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("is_expired")
    val is_expired: Int = 0,
    @SerializedName("is_new_job")
    val is_new_job: Boolean = false,
    @SerializedName("job_area")
    val job_area: String = "",
    @SerializedName("job_salary")
    val job_salary: String = "",
    @SerializedName("job_status")
    val job_status: String = "",
    @SerializedName("job_tags")
    val job_tags: ArrayList<String> = arrayListOf(),
    @SerializedName("job_title")
    val job_title: String = "",
    @SerializedName("views")
    val views: String = "",
    @SerializedName("work_time")
    val work_time: String = "",
    @SerializedName("megaphone")
    val megaphone: MegaPhone? = null
)
