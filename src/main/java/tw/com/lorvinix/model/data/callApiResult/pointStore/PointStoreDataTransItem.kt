/*
 * Row model that holds a left and a right product plus a first item, each defaulting to an empty
 * product.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

data class PointStoreDataTransItem (
    // 視圖類型
    var viewType : Int  = 0,
    var dataLeft: PointStoreDataItem = PointStoreDataItem(),
    var dataRight: PointStoreDataItem = PointStoreDataItem(),
    var first: PointStoreDataItem = PointStoreDataItem()
)
