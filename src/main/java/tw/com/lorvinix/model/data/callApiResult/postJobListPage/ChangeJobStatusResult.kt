package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName

/**
 * showMessage has no SerializedName and is the only var, so callers can reassign it.
 */
data class ChangeJobStatusResult(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("job_id")
    val job_id: String = "",
    @SerializedName("is_new_job")
    val is_new_job: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("anno_id")
    val anno_id: Int = 0,
    var showMessage: String = ""
)
