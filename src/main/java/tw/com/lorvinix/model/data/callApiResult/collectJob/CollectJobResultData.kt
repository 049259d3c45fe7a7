package tw.com.lorvinix.model.data.callApiResult.collectJob

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Property names differ from the aliased keys, e.g. job_title to job_name; only tags lacks a
 * default.
 */
data class CollectJobResultData(
    @FieldAlias("id") val id: String = "",
    @FieldAlias("job_title") val job_name: String = "",
    @FieldAlias("company_name") val comp_name: String = "",
    @FieldAlias("date_time") val date: String = "",
    @FieldAlias("job_salary") val salary: String = "",
    @FieldAlias("job_area") val area: String = "",
    @FieldAlias("job_tags") val tags: ArrayList<String>,
    @FieldAlias("job_status") val jobStatus: String = ""
) {

}
