/*
 * Gson-mapped popup dialog settings. Every field is nullable and defaults to null, so keys missing
 * from the JSON stay null. The confirm text also reads "popup_button" or "button".
 */
package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName

/**
 * The icon is read from the capitalised "Icon" key.
 */
data class TargetPopupInfoModel(

    // 公告標題
    @SerializedName("title")
    var title: String? = null,

    // 公告內容
    @SerializedName("content")
    var content: String? = null,

    // 按鈕文字
    @SerializedName(value = "confirmButtonText", alternate = ["popup_button","button"])
    var confirmButtonText: String? = null,

    @SerializedName("cancelButtonText")
    var cancelButtonText:String? = null,

    // 按是否Dialog能被點空白處關閉
    @SerializedName("isDialogCancelable")
    var isDialogCancelable:Boolean? = null,

    @SerializedName("Icon")
    var icon: Int? = null,

    // 是否有右上角X
    @SerializedName("isCloseShow")
    var isCloseShow: Boolean? = null,
)
