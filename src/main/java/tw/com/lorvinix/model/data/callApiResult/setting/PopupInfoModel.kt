package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Same primary keys as BasicPopupDataModel, without alternates or mark_keywords.
 */
data class PopupInfoModel(
    @FieldAlias("title")
    val title: String? = null,

    @FieldAlias("content")
    val content: String? = null,

    @FieldAlias("btn_text")
    val btnText: String? = null,
)
