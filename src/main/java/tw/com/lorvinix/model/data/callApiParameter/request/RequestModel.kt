package tw.com.lorvinix.model.data.callApiParameter.request

import unnamed.AppPreferences
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Session and device fields default to values read from AppPreferences.instance, and Kotlin
 * evaluates those defaults on each constructor call that omits them. A model therefore holds the
 * preference values of the moment it was built: a change to login_key or m_id afterwards does not
 * reach an existing instance. copy() keeps the stored values instead of re-reading the
 * preferences, so a copy of an instance built before login still carries the old session values.
 * Because this is a data class, equals, hashCode and copy cover every parameter. from is the only
 * non-null field and defaults to "1"; all other request fields default to null. The FieldAlias
 * strings differ from the Kotlin names for jobStatusType, noticeId and photo_Id, so renaming a
 * property does not change its alias.
 */
data class RequestModel(
    @FieldAlias("m_id") var m_id: String? = AppPreferences.instance.mid,
    @FieldAlias("login_key") var login_key: String? = AppPreferences.instance.loginKey,
    @FieldAlias("user_mode") var user_mode: String? = AppPreferences.instance.userMode,
    @FieldAlias("device_id") var device_id: String? = AppPreferences.instance.imei,
    @FieldAlias("android_id") var android_id: String? = AppPreferences.instance.androidId,
    @FieldAlias("app_version") var app_version: String? = AppPreferences.instance.appVersion,
    @FieldAlias("app_vercode") var app_vercode: String? = AppPreferences.instance.appVercode,
    @FieldAlias("device_model") var device_model: String? = AppPreferences.instance.deviceModel,
    @FieldAlias("os_version") var os_version: String? = AppPreferences.instance.osVersion,
    @FieldAlias("aid") var aid: String? = AppPreferences.instance.aid,
    @FieldAlias("aid_time") var aid_time: String? = AppPreferences.instance.aidTime,
    @FieldAlias("google_ad_id") var google_ad_id: String? = AppPreferences.instance.googleAdId,

    @FieldAlias("from") var from: String = "1",
    @FieldAlias("company_id") var company_id: String? = null,

    @FieldAlias("push_token") var push_token: String? = null,
    @FieldAlias("push_type") var push_type: String? = null,

    @FieldAlias("push_list_id") var push_list_id: String? = null,
    @FieldAlias("is_shown") var is_shown: Int? = null,
    @FieldAlias("type") var type: Int? = null,
    @FieldAlias("url") var url: String? = null,

    @FieldAlias("page") var page: Int? = null,
    @FieldAlias("job_status_type") var jobStatusType: Int? = null,
    @FieldAlias("worker_id") var worker_id: String? = null,
    @FieldAlias("apply_id") var apply_id: String? = null,
    @FieldAlias("hirer_id") var hirer_id: String? = null,
    @FieldAlias("job_id") var job_id: String? = null,
    @FieldAlias("job_status") var job_status: String? = null,
    @FieldAlias("audit_status") var audit_status: String? = null,
    @FieldAlias("shared_mid") var shared_mid: String? = null,

    @FieldAlias("answer") var answer: String? = null,
    @FieldAlias("other_answer") var other_answer: String? = null,
    @FieldAlias("ad_id") var ad_id: String? = null,
    @FieldAlias("anno_id") var anno_id: String? = null,

    @FieldAlias("user_id") var user_id: String? = null,
    @FieldAlias("code") var code: String? = null,
    @FieldAlias("id_token") var id_token: String? = null,
    @FieldAlias("login_type") var login_type: Int? = null,

    @FieldAlias("fb_id") var fb_id: String? = null,
    @FieldAlias("email") var email: String? = null,
    @FieldAlias("name") var name: String? = null,

    @FieldAlias("verify_code") var verify_code: String? = null,
    @FieldAlias("mobile") var mobile: String? = null,

    @FieldAlias("notice_id") var noticeId: String? = null,
    @FieldAlias("popup_from") var popup_from: String? = null,
    @FieldAlias("popup_type") var popup_type: Int? = null,
    @FieldAlias("use_type") var use_type: Int? = null,

    @FieldAlias("filter_type") var filter_type: String? = null,
    @FieldAlias("offset_id") var offset_id: String? = null,
    @FieldAlias("index_reply_id") var index_reply_id: String? = null,
    @FieldAlias("previous_offset_id") var previous_offset_id: String? = null,

    @FieldAlias("sort_type") var sort_type: Int? = null,
    @FieldAlias("article_id") var article_id: String? = null,
    @FieldAlias("reply_id") var reply_id: String? = null,
    @FieldAlias("social_scenery_id") var social_scenery_id: String? = null,
    @FieldAlias("channel_id") var channel_id: String? = null,

    @FieldAlias("keyword") var keyword: String? = null,
    @FieldAlias("area") var area: String? = null,
    @FieldAlias("is_address_no_limit") var is_address_no_limit: Int? = null,

    @FieldAlias("title") var title: String? = null,
    @FieldAlias("content") var content: String? = null,
    @FieldAlias("tags") var tags: String? = null,
    @FieldAlias("tag") var tag: String? = null,

    @FieldAlias("head_id") var head_id: String? = null,
    @FieldAlias("wall") var wall: String? = null,
    @FieldAlias("ground") var ground: String? = null,
    @FieldAlias("left") var left: String? = null,
    @FieldAlias("right") var right: String? = null,
    @FieldAlias("reply_content") var reply_content: String? = null,

    @FieldAlias("photo_id") var photo_Id: String? = null,
    @FieldAlias("birth") var birth: String? = null,
    @FieldAlias("info_from") var info_from: Int? = null,

    @FieldAlias("agreement_photo_id") var agreement_photo_id: String? = null,
    @FieldAlias("birth_proof_photo_id") var birth_proof_photo_id: String? = null,
    @FieldAlias("active") var active: String? = null

)
