/*
 * Holds one parsed JSON entry whose text, value, remark, prefix_text and type keys map onto
 * nullable properties that default to null.
 */
package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName

/**
 * Only text and value are var, so they alone can be reassigned after parsing.
 */
data class ResultBasicInfoModel(

    /**
     * 顯示名稱
     */
    @SerializedName("text")
    var text: String? = null,

    /**
     * 對應資料
     */
    @SerializedName("value")
    var value: String? = null,

    /**
     * 備註
     */
    @SerializedName("remark")
    val remark: String? = null,

    /**
     * 額外顯示名稱
     */
    @SerializedName("prefix_text")
    val prefixText: String? = null,

    /**
     * 類型
     */
    @SerializedName("type")
    val type: String? = null
)
