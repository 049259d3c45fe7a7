/*
 * Holds five nullable string fields, each bound by Gson's SerializedName to an identically spelled
 * JSON key.
 */
package tw.com.lorvinix.model.data.callApiParameter.noticeFirend

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson's default settings omit null fields when serializing.
 */
data class NoticeFriendRequestModel(
    @SerializedName("job_id") var job_id: String? = null,
    @SerializedName("worker_id") var worker_id: String? = null,
    @SerializedName("hirer_id") var hirer_id: String? = null,
    @SerializedName("target_address") var target_address: String? = null,
    @SerializedName("estimated_arrival_at") var estimated_arrival_at: String? = null,
)
