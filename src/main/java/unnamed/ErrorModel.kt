package unnamed

import com.google.gson.annotations.SerializedName
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel

/**
 * A refusal from the server: its HTTP code (status), the message to show, how to show it
 * (msgType: ErrorMsgType 1 toast, 2 dialog with popupData) and, for a validation error, the
 * message of each field (data). errorMessage is the message under the name the error mapper sets.
 */
class ErrorModel(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String = "",
    @SerializedName("msg_type") var msgType: Int? = null,
    @SerializedName("popup_data") var popupData: BasicPopupDataModel? = null,
    @SerializedName("data") var data: List<Map<String, String>>? = null,
    errorMessage: String? = null
) {
    var errorMessage: String
        get() = message
        set(value) {
            message = value
        }

    val statusCode: Int?
        get() = status

    init {
        if (errorMessage != null) message = errorMessage
    }
}
