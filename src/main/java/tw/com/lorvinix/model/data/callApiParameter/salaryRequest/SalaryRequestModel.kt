/*
 * Holds optional job and salary fields for Gson serialization; Gson with default settings leaves
 * null fields out of the JSON.
 */
package tw.com.lorvinix.model.data.callApiParameter.salaryRequest

import com.google.gson.annotations.SerializedName

/**
 * salaryType is a plain String, so the caller must pass a SalaryType code; nothing limits it to
 * "1" or "2".
 */
data class SalaryRequestModel(
    @SerializedName("job_type")
    var jobType: String? = null,
    @SerializedName("job_area")
    var jobArea: String? = null,
    @SerializedName("salary_type")
    var salaryType: String? = null,   // 1 日薪 2 月薪
    @SerializedName("salary")
    var salary: String? = null           // 薪資
) {
}
