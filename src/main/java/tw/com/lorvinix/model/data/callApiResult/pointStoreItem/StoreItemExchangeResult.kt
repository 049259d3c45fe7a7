package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

/**
 * 點數商城item 兌換api回傳的resultData
 */
data class StoreItemExchangeResult(
    
    @SerializedName("status_code")
    var status_code: String = "",
    @SerializedName("data")
    var data: StoreItemExcgabgeData = StoreItemExcgabgeData(),
    
    @SerializedName("message")
    val message: String = "",
    @SerializedName("anno_id")
    val annoId: String = ""
)
