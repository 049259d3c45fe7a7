package tw.com.lorvinix.model.data.callApiResult.jobPlacement

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only status is numeric; the deviation and flag fields are nullable Strings, so callers must
 * parse or compare them as text.
 */
data class JobPlacementModel(
    @FieldAlias("job_title")
    val jobTitle: String? = null,
    @FieldAlias("status")
    val status: Int? = null,
    @FieldAlias("date_text")
    val dateText: String? = null,
    @FieldAlias("view_text")
    val viewText: String? = null,
    @FieldAlias("view_deviation")
    val viewDeviation: String? = null,
    @FieldAlias("view_flag")
    val viewFlag: String? = null,
    @FieldAlias("apply_text")
    val applyText: String? = null,
    @FieldAlias("apply_deviation")
    val applyDeviation: String? = null,
    @FieldAlias("apply_flag")
    val applyFlag: String? = null
)
