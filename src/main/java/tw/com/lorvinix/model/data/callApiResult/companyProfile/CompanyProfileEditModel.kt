/*
 * Holds the company profile data that Gson reads from JSON. Each property is bound to its
 * snake_case key by @SerializedName, not by its Kotlin name.
 */
package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. Any key missing from the JSON therefore leaves its property null, and callers must
 * check for it. Most fields are ResultBasicInfoModel values. Photos is a list of them that can be
 * null rather than empty. The last four fields arrive as plain strings. Some names differ from
 * their keys, such as addressStatus and addr_status, so changing a SerializedName value breaks
 * parsing while renaming a property does not.
 */
data class CompanyProfileEditModel (
    @SerializedName("company_name")
    val companyName: ResultBasicInfoModel? = null,
    @SerializedName("company_address")
    val companyAddress: ResultBasicInfoModel? = null,
    //審核的狀態
    @SerializedName("audit_status")
    val auditStatus: ResultBasicInfoModel? = null,
    @SerializedName("audited_content")
    val auditedContent: ResultBasicInfoModel? = null,
    @SerializedName("industry")
    val industry: ResultBasicInfoModel? = null,
    @SerializedName("company_tel")
    val companyTel: ResultBasicInfoModel? = null,
    @SerializedName("tel_status")
    val telStatus: ResultBasicInfoModel? = null,
    @SerializedName("addr_status")
    val addressStatus: ResultBasicInfoModel? = null,
    @SerializedName("staffs")
    val staffs: ResultBasicInfoModel? = null,
    @SerializedName("tags")
    val tags: ResultBasicInfoModel? = null,
    @SerializedName("capital_e")
    val capitalE: ResultBasicInfoModel? = null,
    @SerializedName("capital_wen")
    val capitalWen: ResultBasicInfoModel? = null,
    @SerializedName("web_url")
    val webUrl: ResultBasicInfoModel? = null,
    @SerializedName("fb_url")
    val fbUrl: ResultBasicInfoModel? = null,
    @SerializedName("ig_url")
    val igUrl: ResultBasicInfoModel? = null,
    @SerializedName("description")
    val description: ResultBasicInfoModel? = null,
    @SerializedName("desc_sample_url")
    val descSampleUrl: ResultBasicInfoModel? = null,
    @SerializedName("photos")
    val photos: List<ResultBasicInfoModel>? = null,
    // 申請公司狀態的次數
    @SerializedName("apply_count")
    val applyCount: String? = null,
    @SerializedName("active_img")
    val activeImg: String? = null,
    //統一編號
    @SerializedName("tax_id_number")
    val taxIdNumber: String? = null,
    //查看統編網址
    @SerializedName("check_tax_id_url")
    val checkTaxIdUrl: String? = null,
)
