package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * 點數商城item 兌換api回傳的resultData
 */
data class StoreItemExchangeResult(
    
    @FieldAlias("status_code")
    var status_code: String = "",
    @FieldAlias("data")
    var data: StoreItemExcgabgeData = StoreItemExcgabgeData(),
    
    @FieldAlias("message")
    val message: String = "",
    @FieldAlias("anno_id")
    val annoId: String = ""
)
