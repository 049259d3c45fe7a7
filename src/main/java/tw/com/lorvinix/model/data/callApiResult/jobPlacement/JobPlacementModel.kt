/*
 * Holds one job's placement figures, parsed by Gson from snake_case JSON: a title, an integer
 * status, a date text, and matching text, deviation and flag strings for views and for
 * applications. Every property is read-only and nullable, so it stays null when its key is
 * missing.
 */
package tw.com.lorvinix.model.data.callApiResult.jobPlacement

import com.google.gson.annotations.SerializedName

data class JobPlacementModel(
    @SerializedName("job_title")
    val jobTitle: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("date_text")
    val dateText: String? = null,
    @SerializedName("view_text")
    val viewText: String? = null,
    @SerializedName("view_deviation")
    val viewDeviation: String? = null,
    @SerializedName("view_flag")
    val viewFlag: String? = null,
    @SerializedName("apply_text")
    val applyText: String? = null,
    @SerializedName("apply_deviation")
    val applyDeviation: String? = null,
    @SerializedName("apply_flag")
    val applyFlag: String? = null
)
