/*
 * Holds the parsed point-store item response: status code, one item's details, member points with
 * the top tip bar, and a message.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

data class StoreItemResult(
    @SerializedName("status_code")
    var status_code: String = "",
    @SerializedName("data")
    val data: StoreItemData = StoreItemData(),
    @SerializedName("meta")
    val meta: MetaData = MetaData(),
    @SerializedName("message")
    val message: String = ""
)
