/*
 * Gson reads the reply to a job sorting change into one status_code integer.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName

data class ChangeJobSortingResult(
    @SerializedName("status_code")
    val statusCode: Int = 0
)
