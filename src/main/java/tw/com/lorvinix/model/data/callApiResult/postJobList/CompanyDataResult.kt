package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

/**
 *{
 *    # 企業uuid
 *    "company_id": "<uuid>",
 *
 *    # 企業審核狀態
 *    "audit_status": "0",
 *
 *    # 重新審核內容(若無則為null、概念:company_detail)
 *    "audited_content": null,
 *
 *    # 企業資料狀態
 *    "case_profile_status": "1",
 *    "lastDraftType": "草稿類型",
 *    "status_code": 1000
 * }
 */
data class CompanyDataResult(
    @field:SerializedName("status_code")
    val statusCode: Int? = null,
    @field:SerializedName("company_id")
    val companyId: String? = null,
    @field:SerializedName("audit_status")
    val auditStatus: String? = null,
    @field:SerializedName("audited_content")
    val auditedContent: String? = null,
    @field:SerializedName("case_profile_status")
    val caseProfileStatus: String? = null,
    @field:SerializedName("lastDraftType")
    val lastDraftType: String? = null,
    @field:SerializedName("notice_company_detail_status")
    val noticeCompanyDetailStatus: String? = null,
)
