/*
 * Holds the popup title, body, button text and image URL from a check-in response, each defaulting
 * to an empty string when its key is absent.
 */
package tw.com.lorvinix.model.data.callApiResult.pointMissionCenter

import com.google.gson.annotations.SerializedName

data class CheckInSucessPopup(
    @SerializedName("popup_title")
    val popup_title: String = "",
    @SerializedName("popup_content")
    val popup_content: String = "",
    @SerializedName("popup_button_content")
    val popup_button_content: String = "",
    @SerializedName("popup_img_url")
    val popup_img_url: String = "",
)
