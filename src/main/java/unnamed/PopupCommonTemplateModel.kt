package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * basic_info's popup_common_template: kept as the server sent it, stored as JSON by
 * AppConfigPresenter and read back as a PopupTemplateResponse or TargetPopupResponse.
 */
data class PopupCommonTemplateModel(
    @SerializedName("data") var data: JsonObject? = null,
)
