package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Strings and the keyword list default to empty, never null; both boolean flags default to false.
 */
@Keep
data class PointPopupData(
    @FieldAlias("is_success_finish_task")
    val isSuccessFinishTask:Boolean = false,
    @FieldAlias("popup_bold_keywords")
    val popupBoldKeywords:List<String> = arrayListOf(),
    @FieldAlias("popup_btn_action_link")
    val popupBtnActionLink:String = "",
    @FieldAlias("popup_btn_display_status")
    val popupBtnDisplayStatus:Boolean = false,
    @FieldAlias("popup_btn_text")
    val popupBtnText:String = "",
    @FieldAlias("popup_title")
    val popupTitle:String = ""

)
