/*
 * Gson-mapped popup settings with non-null defaults: false, empty strings and an empty list.
 * Absent keys therefore never yield null, though an explicit JSON null can still override these
 * defaults.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointPopupData(
    @SerializedName("is_success_finish_task")
    val isSuccessFinishTask:Boolean = false,
    @SerializedName("popup_bold_keywords")
    val popupBoldKeywords:List<String> = arrayListOf(),
    @SerializedName("popup_btn_action_link")
    val popupBtnActionLink:String = "",
    @SerializedName("popup_btn_display_status")
    val popupBtnDisplayStatus:Boolean = false,
    @SerializedName("popup_btn_text")
    val popupBtnText:String = "",
    @SerializedName("popup_title")
    val popupTitle:String = ""

)
