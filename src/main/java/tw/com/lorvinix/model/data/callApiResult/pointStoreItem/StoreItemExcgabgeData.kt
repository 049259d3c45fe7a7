package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

/**
 * 點數商城兌換時回傳的data
 *
 * @property title            message title
 * @property message          message content
 * @property displayType      點數物品兌換時，回傳的顯示type
 */
data class StoreItemExcgabgeData(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("display_type")
    var displayType: String = ""
)
