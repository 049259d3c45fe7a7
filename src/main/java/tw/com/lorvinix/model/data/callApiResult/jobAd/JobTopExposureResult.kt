package tw.com.lorvinix.model.data.callApiResult.jobAd

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Counts default to null, so a missing count is distinct from zero.
 */
data class JobTopExposureResult(
    @FieldAlias("available_count")
    var availableCount: Int? = null,
    @FieldAlias("history_count")
    var historyCount: Int? = null,
    @FieldAlias("online_count")
    var onlineCount: Int? = null
)
