/*
 * Gson-mapped metadata that pairs pagination with an optional popup and points tip. When their
 * keys are absent, pagination falls back to Pagination() and the other two stay null.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class  Meta (
    @SerializedName("pagination")
    val pagination: Pagination= Pagination(),

    //任務完成提示彈窗資料
    @SerializedName("point_popup_data")
    val pointPopupData: PointPopupData? = null,

    //點數小提示
    @SerializedName("points_tip")
    val pointsTip: String? = null
)
