/*
 * Whole point store response: status code, message, product list and meta, plus a list of products
 * regrouped into rows.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

import com.google.gson.annotations.SerializedName

/**
 * pointStoreDataTransData is mutable and has no serialized name, so it starts empty after parsing
 * until code fills it.
 */
data class PointStoreResult (
    ///狀態代碼
    @SerializedName("status_code")
    val statusCode: String = "",
    ///訊息
    @SerializedName("message")
    val message: String = "",
    ///兌換商品
    @SerializedName("data")
    val data: ArrayList<PointStoreDataItem> = arrayListOf(),
    ///附加資訊
    @SerializedName("meta")
    val meta: PointStoreMetaDataItem = PointStoreMetaDataItem(),
    ///自訂資訊 用來存轉換格式後的 "兌換商品"數據
    var pointStoreDataTransData: ArrayList<PointStoreDataTransItem> = arrayListOf()
)
