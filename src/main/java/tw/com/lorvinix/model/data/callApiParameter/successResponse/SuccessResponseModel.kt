package tw.com.lorvinix.model.data.callApiParameter.successResponse

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.caseJobList.PopupModel
import com.google.gson.annotations.SerializedName

/**
 * Description: api 成功回傳
 */
data class SuccessResponseModel<T>(
    @SerializedName("status_code") var status_code: Int? = null,

    @SerializedName("data") var data: T? = null,

    @SerializedName("is_like")
    var isLike: Boolean? = null,

    @SerializedName("is_collect")
    var isCollect: Boolean? = null,

    @SerializedName("article_id")
    var article_id: String? = null,

    @SerializedName("reply_id")
    var reply_id: String? = null,

    @SerializedName("sub_reply_id")
    var subReplyId: String? = null,

    @SerializedName("like_num")
    var likeNum: String? = null,

    @SerializedName("collect_num")
    var collectNum: String? = null,

    @SerializedName("reply_num")
    var reply_num: String? = null,

    @SerializedName("is_binding")
    var isBinding: Boolean? = null,

    @SerializedName("login_type")
    var loginType: Int? = null,

    @SerializedName("dataPosition")
    var dataPosition: Int? = null,

    @SerializedName("parent_Id")
    var parentId: String? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("keyword")
    var keyword: String? = null,

    @SerializedName("popup")
    var popup: PopupModel? = null,

    @SerializedName("megaphone")
    var megaphone: MegaPhone? = null,

    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("link_text")
    var linkText: String? = null,

    @SerializedName("response_describe")
    var responseDescribe: String? = null,

    @SerializedName("is_preview_load")
    var isPreviewLoad: Boolean? = null,

    @SerializedName("sort_type")
    var sortType: Int? = null,

    @SerializedName("popupType")
    var popupType: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("error_type")
    var errorType: Int? = null,

    @SerializedName("apiName")
    var apiName: String? = null,

    @SerializedName("anno_id")
    val annoId: String? = null,

    @SerializedName("messages")
    var messages: List<Map<String, String>>? = null,

    @SerializedName("message")
    var message: String? = null,

)
