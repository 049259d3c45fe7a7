package tw.com.lorvinix.model.data.callApiResult.caseJobList

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * is_expired is an Int defaulting to 0, while is_new_job is a Boolean. Distance and views are
 * Strings and need parsing before any arithmetic. Each item has its own nullable megaphone,
 * separate from the list result's.
 */
data class CaseListData (
    @FieldAlias("audit_status")
    val audit_status: String = "",
    @FieldAlias("company_audit_status")
    val company_audit_status: String = "",
    @FieldAlias("company_name")
    val company_name: String = "",
    @FieldAlias("date_time")
    val date_time: String = "",
    @FieldAlias("distance")
    val distance: String = "",
    @FieldAlias("id")
    val id: String = "",
    @FieldAlias("is_expired")
    val is_expired: Int = 0,
    @FieldAlias("is_new_job")
    val is_new_job: Boolean = false,
    @FieldAlias("job_area")
    val job_area: String = "",
    @FieldAlias("job_salary")
    val job_salary: String = "",
    @FieldAlias("job_status")
    val job_status: String = "",
    @FieldAlias("job_tags")
    val job_tags: ArrayList<String> = arrayListOf(),
    @FieldAlias("job_title")
    val job_title: String = "",
    @FieldAlias("views")
    val views: String = "",
    @FieldAlias("work_time")
    val work_time: String = "",
    @FieldAlias("megaphone")
    val megaphone: MegaPhone? = null
)
