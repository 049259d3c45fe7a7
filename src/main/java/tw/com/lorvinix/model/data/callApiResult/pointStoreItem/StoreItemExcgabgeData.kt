package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * 點數商城兌換時回傳的data
 *
 * @property title            message title
 * @property message          message content
 * @property displayType      點數物品兌換時，回傳的顯示type
 */
data class StoreItemExcgabgeData(
    @FieldAlias("title")
    var title: String = "",
    @FieldAlias("message")
    var message: String = "",
    @FieldAlias("display_type")
    var displayType: String = ""
)
