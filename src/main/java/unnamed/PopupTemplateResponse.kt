package unnamed

import com.google.gson.annotations.SerializedName
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel

/**
 * The stored popup_common_template ({"data": {...}}) read back as a basic popup.
 */
data class PopupTemplateResponse(
    @SerializedName("data") val data: BasicPopupDataModel? = null,
)
