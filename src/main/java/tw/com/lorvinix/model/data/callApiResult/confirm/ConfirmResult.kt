/*
 * Gson fills statusCode from the JSON key status_code; message keeps its name.
 */
package tw.com.lorvinix.model.data.callApiResult.confirm

import com.google.gson.annotations.SerializedName

data class ConfirmResult(
    @SerializedName("status_code")
    var statusCode:String="",
    var message:String=""
)
