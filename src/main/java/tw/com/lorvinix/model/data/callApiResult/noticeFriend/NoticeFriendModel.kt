package tw.com.lorvinix.model.data.callApiResult.noticeFriend

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Fields are val, so instances cannot change after construction; use copy() for changes.
 */
data class NoticeFriendModel(

    @FieldAlias("target_address")
    val targetAddress: String? = null,

    @FieldAlias("company_name")
    val companyName: String? = null,

    @FieldAlias("estimated_arrival_at")
    val estimatedArrivalAt: String? = null

)
