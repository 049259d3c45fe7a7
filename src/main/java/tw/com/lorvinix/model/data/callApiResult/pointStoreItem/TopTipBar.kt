package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Defaults make a missing field read as false or empty, never null.
 */
data class TopTipBar(
    @FieldAlias("is_display") var isDisplay : Boolean = false,
    @FieldAlias("text") var text : String = "",
    @FieldAlias("btn_text") var btn_text : String = "",
    @FieldAlias("btn_url") var btn_url : String = "",
)
