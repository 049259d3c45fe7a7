/*
 * One collected-job row as Gson parses it. Property names differ from the JSON keys: job_title
 * lands in job_name, company_name in comp_name, date_time in date; tags has no default.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class CollectJobResultData(
    @SerializedName("id") val id: String = "",
    @SerializedName("job_title") val job_name: String = "",
    @SerializedName("company_name") val comp_name: String = "",
    @SerializedName("date_time") val date: String = "",
    @SerializedName("job_salary") val salary: String = "",
    @SerializedName("job_area") val area: String = "",
    @SerializedName("job_tags") val tags: ArrayList<String>,
    @SerializedName("job_status") val jobStatus: String = ""
) {

}
