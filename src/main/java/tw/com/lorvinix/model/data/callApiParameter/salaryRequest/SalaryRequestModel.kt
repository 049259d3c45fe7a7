package tw.com.lorvinix.model.data.callApiParameter.salaryRequest

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null. salaryType takes a SalaryType code, "1" or "2".
 */
data class SalaryRequestModel(
    @FieldAlias("job_type")
    var jobType: String? = null,
    @FieldAlias("job_area")
    var jobArea: String? = null,
    @FieldAlias("salary_type")
    var salaryType: String? = null,   // 1 日薪 2 月薪
    @FieldAlias("salary")
    var salary: String? = null           // 薪資
) {
}
