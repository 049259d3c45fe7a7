package tw.com.lorvinix.model.data.callApiParameter.successResponse

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Snake_case keys map to camelCase properties. Every field may be null.
 */
data class MessageResponseModel(@FieldAlias("mobile") var mobile: String? = null,
                                @FieldAlias("target_address") var targetAddress: String? = null,
                                @FieldAlias("estimated_arrival_at") var estimatedArrivalAt: String? = null)
