package tw.com.lorvinix.model.data.callApiParameter.successResponse

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.caseJobList.PopupModel
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Description: api 成功回傳
 */
data class SuccessResponseModel<T>(
    @FieldAlias("status_code") var status_code: Int? = null,

    @FieldAlias("data") var data: T? = null,

    @FieldAlias("is_like")
    var isLike: Boolean? = null,

    @FieldAlias("is_collect")
    var isCollect: Boolean? = null,

    @FieldAlias("article_id")
    var article_id: String? = null,

    @FieldAlias("reply_id")
    var reply_id: String? = null,

    @FieldAlias("sub_reply_id")
    var subReplyId: String? = null,

    @FieldAlias("like_num")
    var likeNum: String? = null,

    @FieldAlias("collect_num")
    var collectNum: String? = null,

    @FieldAlias("reply_num")
    var reply_num: String? = null,

    @FieldAlias("is_binding")
    var isBinding: Boolean? = null,

    @FieldAlias("login_type")
    var loginType: Int? = null,

    @FieldAlias("dataPosition")
    var dataPosition: Int? = null,

    @FieldAlias("parent_Id")
    var parentId: String? = null,

    @FieldAlias("user_id")
    var userId: String? = null,

    @FieldAlias("url")
    var url: String? = null,

    @FieldAlias("keyword")
    var keyword: String? = null,

    @FieldAlias("popup")
    var popup: PopupModel? = null,

    @FieldAlias("megaphone")
    var megaphone: MegaPhone? = null,

    @FieldAlias("meta")
    var meta: Meta? = null,

    @FieldAlias("link_text")
    var linkText: String? = null,

    @FieldAlias("response_describe")
    var responseDescribe: String? = null,

    @FieldAlias("is_preview_load")
    var isPreviewLoad: Boolean? = null,

    @FieldAlias("sort_type")
    var sortType: Int? = null,

    @FieldAlias("popupType")
    var popupType: Int? = null,

    @FieldAlias("name")
    var name: String? = null,

    @FieldAlias("error_type")
    var errorType: Int? = null,

    @FieldAlias("apiName")
    var apiName: String? = null,

    @FieldAlias("anno_id")
    val annoId: String? = null,

    @FieldAlias("messages")
    var messages: List<Map<String, String>>? = null,

    @FieldAlias("message")
    var message: String? = null,

)
