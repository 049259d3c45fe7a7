/*
 * Holds one job's detail record as parsed from a JSON response, with each property bound to its
 * JSON key through Gson's SerializedName, so the Kotlin names can differ from the keys. The class
 * has no logic of its own. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor that Gson can use, and any key missing from the JSON leaves that property at its
 * default.
 */
package tw.com.lorvinix.model.data.callApiResult.jobDetail

import com.google.gson.annotations.SerializedName
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel

/**
 * The audit, job and social status codes arrive as strings, so checks must compare them with "1",
 * not the number 1. isBlocked and isExpired hold the same kind of 0/1 flag as Int, while the
 * reply, ban, new-job, top and nonage flags are Booleans. Only companyName and isOnTop are
 * declared non-null, yet an explicit JSON null can still be written into them through reflection.
 * The names caseType and jobTag differ from their keys post_type and job_tags.
 * isNeedNonageAgreement is the only var, and it still counts in equals, hashCode and copy.
 */
data class JobDetailResultData(
    @SerializedName("id")
    val id: String? = null,
    //招募者id
    @SerializedName("hirer_id")
    val hirerId: String? = null,
    //個案審核資料狀態
    @SerializedName("case_profile_audit_status")
    val caseProfileAuditStatus: String? = null,//0 未審核 1 通過 2沒通過
    @SerializedName("focus_text")
    val focusText: String? = null,
    //工作簡稱
    @SerializedName("job_title")
    val jobTitle:String? =null,
    @SerializedName("company_audit_status")
    val companyAuditStatus: String? = null, //0 未審核 1 通過 2沒通過
    //公司審過的簡介
    @SerializedName("company_audit_content")
    val companyAuditContent: String? = null,
    //公司簡稱
    @SerializedName("company_name")
    val companyName: String = "",
    //更新時間
    @SerializedName("date_time")
    val dateTime: String? = null,
    //薪資
    @SerializedName("job_salary")
    val jobSalary: String? = null,
    @SerializedName("job_address")
    val jobAddress: String? = null,
    @SerializedName("job_map_point")
    val jobMapPoint: String? = null,
    //職缺類型
    @SerializedName("job_type")
    val jobType: ResultBasicModel? = null,
    //職缺說明(內容)
    @SerializedName("job_content")
    val jobContent: String? = null,
    //工作時間
    @SerializedName("job_work_time")
    val jobWorkTime: String? = null,
    //招聘人數
    @SerializedName("job_require_num")
    val jobRequireNum: String? = null,
    //工作環境照片
    @SerializedName("job_env_photos")
    val jobEnvPhotos: List<String>? = null,
    //應徵者應該要回答的問題列表
    @SerializedName("job_questions")
    val jobQuestions: List<String>? = null,
    //職缺聯絡人姓名
    @SerializedName("job_contact_name")
    val jobContactName: String? = null,
    //職缺聯絡人電話
    @SerializedName("job_contact_mobile")
    val jobContactMobile: String? = null,
    //職缺聯絡人Email
    @SerializedName("job_contact_email")
    val jobContactEmail: String? = null,
    //職缺狀態(0正常狀態/1人員滿額/2關閉)
    @SerializedName("job_status")
    val jobStatus: String? = null,
    //互動狀態(0反白/1亮色/2已投遞(只有畫面文字不一樣)/3不放入)
    @SerializedName("social_status")
    val socialStatus: String? = null,
    //工作審核狀態(0未審核/1已通過/2未通過)
    @SerializedName("audit_status")
    val auditStatus: String? = null,
    //審核未通過內容
    @SerializedName("audited_content")
    val auditedContent: String? =null,
    //廣告的日期
    @SerializedName("banner_date_at")
    val bannerDateAt: String? = null,
    //是否違規(0正常/1違規)
    @SerializedName("is_blocked")
    val isBlocked: Int? = null,
    //是否已截止(0沒截止 / 1已截止)
    @SerializedName("is_expired")
    val isExpired: Int? = null,
    //此工作者需不需要使用者沒回就不能去獲取他工作
    @SerializedName("is_needed_for_reply")
    val isNeededForReply: Boolean? = null,
    //禁止使用者繼續往下個步驟走
    @SerializedName("is_baned_to_apply")
    val isBanedToApply: Boolean? = null,
    //工作者的backend審核問題狀態 沒問題"": 未處理1: 加黃底-使用者還沒回覆2: 挪到最下方
    @SerializedName("hint_id")
    val hintId: String? = null,
    //hint_id挪的詳文
    @SerializedName("hint_text")
    val hintText: String? = null,
    //通過招募中才會有圖
    @SerializedName("active_img")
    val activeImg: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("pay_day")
    val payDay: String? = null,
    @SerializedName("share_tip")
    val shareTip: String? = null,
    @SerializedName("is_new_job")
    val isNewJob: Boolean? = null,
    @SerializedName("is_on_top")
    val isOnTop: Boolean = false,
    @SerializedName("job_tags")
    val jobTag: List<String>? = null,
    @SerializedName("post_type")
    val caseType: Int? = null,
    @SerializedName("is_need_nonage_agreement")
    var isNeedNonageAgreement:Boolean?=null
)
