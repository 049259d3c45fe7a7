package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * showMessage has no FieldAlias and is the only var, so callers can reassign it.
 */
data class ChangeJobStatusResult(
    @FieldAlias("status_code")
    val statusCode: Int = 0,
    @FieldAlias("job_id")
    val job_id: String = "",
    @FieldAlias("is_new_job")
    val is_new_job: Boolean = false,
    @FieldAlias("message")
    val message: String = "",
    @FieldAlias("anno_id")
    val anno_id: Int = 0,
    var showMessage: String = ""
)
