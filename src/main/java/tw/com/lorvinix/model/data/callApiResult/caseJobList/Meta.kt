package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Pagination is never null; popup data and points tip default to null.
 */
@Keep
data class  Meta (
    @FieldAlias("pagination")
    val pagination: Pagination= Pagination(),

    //任務完成提示彈窗資料
    @FieldAlias("point_popup_data")
    val pointPopupData: PointPopupData? = null,

    //點數小提示
    @FieldAlias("points_tip")
    val pointsTip: String? = null
)
