package tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Three fields list alternate key names; every field is mutable and may be null.
 */
data class BasicPopupDataModel(
    @FieldAlias("title", alternate = ["popup_title"])
    var title:String? = null,

    @FieldAlias("content", alternate = ["popup_content"])
    var content:String? = null,

    @FieldAlias("btn_text", alternate = ["popup_button", "button"])
    var btnText:String? =null,

    @FieldAlias("mark_keywords")
    var markKeywords:List<String>? =null
)
