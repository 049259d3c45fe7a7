package tw.com.lorvinix.model.data.callApiResult.nonageModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * message and statusCode lack defaults, so every constructor call must pass both, even if null.
 */
data class NonageResultModel (

    @FieldAlias("anno_info")
    var annoInfoModel :AnnoInfoModel? = null,

    @FieldAlias("message")
    var message :String?,

    @FieldAlias("status_code")
    var statusCode :Int?

)
