package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so callers must handle a missing title, button
 * text or flag. The confirm text also lists "popup_button" and "button" as alternate keys.
 */
data class TargetPopupInfoModel(

    // 公告標題
    @FieldAlias("title")
    var title: String? = null,

    // 公告內容
    @FieldAlias("content")
    var content: String? = null,

    // 按鈕文字
    @FieldAlias(value = "confirmButtonText", alternate = ["popup_button","button"])
    var confirmButtonText: String? = null,

    @FieldAlias("cancelButtonText")
    var cancelButtonText:String? = null,

    // 按是否Dialog能被點空白處關閉
    @FieldAlias("isDialogCancelable")
    var isDialogCancelable:Boolean? = null,

    @FieldAlias("Icon")
    var icon: Int? = null,

    // 是否有右上角X
    @FieldAlias("isCloseShow")
    var isCloseShow: Boolean? = null,
)
