/*
 * Gson model of a success response holding mobile, target address and estimated arrival as
 * nullable, mutable strings mapped from snake_case JSON keys.
 */
package tw.com.lorvinix.model.data.callApiParameter.successResponse

import com.google.gson.annotations.SerializedName

data class MessageResponseModel(@SerializedName("mobile") var mobile: String? = null,
                                @SerializedName("target_address") var targetAddress: String? = null,
                                @SerializedName("estimated_arrival_at") var estimatedArrivalAt: String? = null)
