package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields default to null, so absent keys stay null; only text and value are mutable.
 */
data class ResultBasicInfoModel(

    /**
     * 顯示名稱
     */
    @FieldAlias("text")
    var text: String? = null,

    /**
     * 對應資料
     */
    @FieldAlias("value")
    var value: String? = null,

    /**
     * 備註
     */
    @FieldAlias("remark")
    val remark: String? = null,

    /**
     * 額外顯示名稱
     */
    @FieldAlias("prefix_text")
    val prefixText: String? = null,

    /**
     * 類型
     */
    @FieldAlias("type")
    val type: String? = null
)
