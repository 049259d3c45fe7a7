/*
 * Gson fills this reply wrapper, with annoInfoModel nested inside; Kotlin callers must pass
 * message and statusCode, since only annoInfoModel has a default.
 */
package tw.com.lorvinix.model.data.callApiResult.nonageModel

import com.google.gson.annotations.SerializedName

data class NonageResultModel (

    @SerializedName("anno_info")
    var annoInfoModel :AnnoInfoModel? = null,

    @SerializedName("message")
    var message :String?,

    @SerializedName("status_code")
    var statusCode :Int?

)
