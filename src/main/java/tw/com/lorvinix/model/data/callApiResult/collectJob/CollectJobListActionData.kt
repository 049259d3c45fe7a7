package tw.com.lorvinix.model.data.callApiResult.collectJob

import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 收藏動作
 */
data class CollectJobListActionData (
    var imgCollectIcon: ImageView,          //顯示收藏狀態 icon
    var linCollectLoding: LinearLayout      //loading icon
){

}
