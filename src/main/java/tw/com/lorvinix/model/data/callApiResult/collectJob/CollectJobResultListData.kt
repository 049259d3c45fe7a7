/*
 * Mutable holder of collected-job rows plus total and isNoMoreData; defaults are 0, false and an
 * empty list.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import java.util.ArrayList

data class CollectJobResultListData (
    var total: Int = 0,             //資料總數
    var isNoMoreData: Boolean = false,
    var listData: ArrayList<CollectJobResultData> = ArrayList()          //資料
){

}
