/*
 * Holds the worker, hirer and job ids found under an announcement's target_info key.
 */
package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName

/**
 * Any id may be null.
 */
data class TargetInfoModel(

    @SerializedName("worker_id")
    var workerId: String? = null,

    @SerializedName("hirer_id")
    var hirerId: String? = null,

    @SerializedName("job_id")
    var jobId: String? = null
)
