package tw.com.lorvinix.model.data.callApiParameter.request

import unnamed.AppPreferences
import com.google.gson.annotations.SerializedName

/**
 * Session and device fields default to values read from AppPreferences.instance, and Kotlin
 * evaluates those defaults on each constructor call that omits them. A model therefore holds the
 * preference values of the moment it was built: a change to login_key or m_id afterwards does not
 * reach an existing instance. copy() keeps the stored values instead of re-reading the
 * preferences, so a copy of an instance built before login still carries the old session values.
 * Because this is a data class, equals, hashCode and copy cover every parameter. from is the only
 * non-null field and defaults to "1"; all other request fields default to null. The SerializedName
 * strings differ from the Kotlin names for jobStatusType, noticeId and photo_Id, so renaming a
 * property does not change its alias.
 */
data class RequestModel(
    @SerializedName("m_id") var m_id: String? = AppPreferences.instance.mid,
    @SerializedName("login_key") var login_key: String? = AppPreferences.instance.loginKey,
    @SerializedName("user_mode") var user_mode: String? = AppPreferences.instance.userMode,
    @SerializedName("device_id") var device_id: String? = AppPreferences.instance.imei,
    @SerializedName("android_id") var android_id: String? = AppPreferences.instance.androidId,
    @SerializedName("app_version") var app_version: String? = AppPreferences.instance.appVersion,
    @SerializedName("app_vercode") var app_vercode: String? = AppPreferences.instance.appVercode,
    @SerializedName("device_model") var device_model: String? = AppPreferences.instance.deviceModel,
    @SerializedName("os_version") var os_version: String? = AppPreferences.instance.osVersion,
    @SerializedName("aid") var aid: String? = AppPreferences.instance.aid,
    @SerializedName("aid_time") var aid_time: String? = AppPreferences.instance.aidTime,
    @SerializedName("google_ad_id") var google_ad_id: String? = AppPreferences.instance.googleAdId,

    @SerializedName("from") var from: String = "1",
    @SerializedName("company_id") var company_id: String? = null,

    @SerializedName("push_token") var push_token: String? = null,
    @SerializedName("push_type") var push_type: String? = null,

    @SerializedName("push_list_id") var push_list_id: String? = null,
    @SerializedName("is_shown") var is_shown: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("url") var url: String? = null,

    @SerializedName("page") var page: Int? = null,
    @SerializedName("job_status_type") var jobStatusType: Int? = null,
    @SerializedName("worker_id") var worker_id: String? = null,
    @SerializedName("apply_id") var apply_id: String? = null,
    @SerializedName("hirer_id") var hirer_id: String? = null,
    @SerializedName("job_id") var job_id: String? = null,
    @SerializedName("job_status") var job_status: String? = null,
    @SerializedName("audit_status") var audit_status: String? = null,
    @SerializedName("shared_mid") var shared_mid: String? = null,

    @SerializedName("answer") var answer: String? = null,
    @SerializedName("other_answer") var other_answer: String? = null,
    @SerializedName("ad_id") var ad_id: String? = null,
    @SerializedName("anno_id") var anno_id: String? = null,

    @SerializedName("user_id") var user_id: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("id_token") var id_token: String? = null,
    @SerializedName("login_type") var login_type: Int? = null,

    @SerializedName("fb_id") var fb_id: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("name") var name: String? = null,

    @SerializedName("verify_code") var verify_code: String? = null,
    @SerializedName("mobile") var mobile: String? = null,

    @SerializedName("notice_id") var noticeId: String? = null,
    @SerializedName("popup_from") var popup_from: String? = null,
    @SerializedName("popup_type") var popup_type: Int? = null,
    @SerializedName("use_type") var use_type: Int? = null,

    @SerializedName("filter_type") var filter_type: String? = null,
    @SerializedName("offset_id") var offset_id: String? = null,
    @SerializedName("index_reply_id") var index_reply_id: String? = null,
    @SerializedName("previous_offset_id") var previous_offset_id: String? = null,

    @SerializedName("sort_type") var sort_type: Int? = null,
    @SerializedName("article_id") var article_id: String? = null,
    @SerializedName("reply_id") var reply_id: String? = null,
    @SerializedName("social_scenery_id") var social_scenery_id: String? = null,
    @SerializedName("channel_id") var channel_id: String? = null,

    @SerializedName("keyword") var keyword: String? = null,
    @SerializedName("area") var area: String? = null,
    @SerializedName("is_address_no_limit") var is_address_no_limit: Int? = null,

    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("tags") var tags: String? = null,
    @SerializedName("tag") var tag: String? = null,

    @SerializedName("head_id") var head_id: String? = null,
    @SerializedName("wall") var wall: String? = null,
    @SerializedName("ground") var ground: String? = null,
    @SerializedName("left") var left: String? = null,
    @SerializedName("right") var right: String? = null,
    @SerializedName("reply_content") var reply_content: String? = null,

    @SerializedName("photo_id") var photo_Id: String? = null,
    @SerializedName("birth") var birth: String? = null,
    @SerializedName("info_from") var info_from: Int? = null,

    @SerializedName("agreement_photo_id") var agreement_photo_id: String? = null,
    @SerializedName("birth_proof_photo_id") var birth_proof_photo_id: String? = null,
    @SerializedName("active") var active: String? = null

)
