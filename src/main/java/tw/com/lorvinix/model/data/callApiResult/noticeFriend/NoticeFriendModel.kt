/*
 * Gson reads a target address, company name and estimated arrival here as read-only nullable
 * Strings, so the arrival time stays unparsed.
 */
package tw.com.lorvinix.model.data.callApiResult.noticeFriend

import com.google.gson.annotations.SerializedName

data class NoticeFriendModel(

    @SerializedName("target_address")
    val targetAddress: String? = null,

    @SerializedName("company_name")
    val companyName: String? = null,

    @SerializedName("estimated_arrival_at")
    val estimatedArrivalAt: String? = null

)
