/*
 * Popup text that Gson fills from JSON; title and content accept plain or popup_-prefixed keys,
 * and the button text accepts three key names.
 */
package tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so parsed text can be overwritten later, and markKeywords stays null
 * when the response has no list.
 */
data class BasicPopupDataModel(
    @SerializedName("title", alternate = ["popup_title"])
    var title:String? = null,

    @SerializedName("content", alternate = ["popup_content"])
    var content:String? = null,

    @SerializedName("btn_text", alternate = ["popup_button", "button"])
    var btnText:String? =null,

    @SerializedName("mark_keywords")
    var markKeywords:List<String>? =null
)
