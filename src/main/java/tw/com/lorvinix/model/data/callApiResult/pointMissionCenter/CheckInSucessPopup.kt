package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every popup field defaults to empty, so a missing key gives blank text.
 */
data class CheckInSucessPopup(
    @FieldAlias("popup_title")
    val popup_title: String = "",
    @FieldAlias("popup_content")
    val popup_content: String = "",
    @FieldAlias("popup_button_content")
    val popup_button_content: String = "",
    @FieldAlias("popup_img_url")
    val popup_img_url: String = "",
)
