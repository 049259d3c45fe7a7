package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Point-store item response: the item in data, member points in meta.
 */
data class StoreItemResult(
    @FieldAlias("status_code")
    var status_code: String = "",
    @FieldAlias("data")
    val data: StoreItemData = StoreItemData(),
    @FieldAlias("meta")
    val meta: MetaData = MetaData(),
    @FieldAlias("message")
    val message: String = ""
)
