/*
 * Extra store info from the meta object: member point balance, top button and task center tip.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances rather than null.
 */
data class PointStoreMetaDataItem (
    /**會員點數*/
    @SerializedName("member_points")
    val memberPoints: String = "",
    /**頂部按鈕*/
    @SerializedName("top_btn")
    val topBtn: PointMetaTopBtn = PointMetaTopBtn(),
    /**任務中心按鈕*/
    @SerializedName("task_center_btn")
    val pointMetaTaskCenterTips: PointMetaTaskCenterTips = PointMetaTaskCenterTips()
)
