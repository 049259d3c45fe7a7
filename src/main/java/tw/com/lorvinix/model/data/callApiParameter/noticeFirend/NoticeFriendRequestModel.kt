package tw.com.lorvinix.model.data.callApiParameter.noticeFirend

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All five fields default to null, so any subset may be set; each alias repeats its property name.
 */
data class NoticeFriendRequestModel(
    @FieldAlias("job_id") var job_id: String? = null,
    @FieldAlias("worker_id") var worker_id: String? = null,
    @FieldAlias("hirer_id") var hirer_id: String? = null,
    @FieldAlias("target_address") var target_address: String? = null,
    @FieldAlias("estimated_arrival_at") var estimated_arrival_at: String? = null,
)
