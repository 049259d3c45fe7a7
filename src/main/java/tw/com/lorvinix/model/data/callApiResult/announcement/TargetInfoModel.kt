package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The target ids of an announcement are nullable strings, so any of them may be unset.
 */
data class TargetInfoModel(

    @FieldAlias("worker_id")
    var workerId: String? = null,

    @FieldAlias("hirer_id")
    var hirerId: String? = null,

    @FieldAlias("job_id")
    var jobId: String? = null
)
