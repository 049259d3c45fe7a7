package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so a key absent from the payload reads as null
 * rather than failing. The apply count arrives as a String, so parse it before doing arithmetic,
 * and expect a parse failure on null or non-numeric text. For photos, null and an empty list are
 * distinct states. Some property names differ from their alias, for example addressStatus is
 * aliased as "addr_status".
 */
data class CompanyProfileEditModel (
    @FieldAlias("company_name")
    val companyName: ResultBasicInfoModel? = null,
    @FieldAlias("company_address")
    val companyAddress: ResultBasicInfoModel? = null,
    //審核的狀態
    @FieldAlias("audit_status")
    val auditStatus: ResultBasicInfoModel? = null,
    @FieldAlias("audited_content")
    val auditedContent: ResultBasicInfoModel? = null,
    @FieldAlias("industry")
    val industry: ResultBasicInfoModel? = null,
    @FieldAlias("company_tel")
    val companyTel: ResultBasicInfoModel? = null,
    @FieldAlias("tel_status")
    val telStatus: ResultBasicInfoModel? = null,
    @FieldAlias("addr_status")
    val addressStatus: ResultBasicInfoModel? = null,
    @FieldAlias("staffs")
    val staffs: ResultBasicInfoModel? = null,
    @FieldAlias("tags")
    val tags: ResultBasicInfoModel? = null,
    @FieldAlias("capital_e")
    val capitalE: ResultBasicInfoModel? = null,
    @FieldAlias("capital_wen")
    val capitalWen: ResultBasicInfoModel? = null,
    @FieldAlias("web_url")
    val webUrl: ResultBasicInfoModel? = null,
    @FieldAlias("fb_url")
    val fbUrl: ResultBasicInfoModel? = null,
    @FieldAlias("ig_url")
    val igUrl: ResultBasicInfoModel? = null,
    @FieldAlias("description")
    val description: ResultBasicInfoModel? = null,
    @FieldAlias("desc_sample_url")
    val descSampleUrl: ResultBasicInfoModel? = null,
    @FieldAlias("photos")
    val photos: List<ResultBasicInfoModel>? = null,
    // 申請公司狀態的次數
    @FieldAlias("apply_count")
    val applyCount: String? = null,
    @FieldAlias("active_img")
    val activeImg: String? = null,
    //統一編號
    @FieldAlias("tax_id_number")
    val taxIdNumber: String? = null,
    //查看統編網址
    @FieldAlias("check_tax_id_url")
    val checkTaxIdUrl: String? = null,
)
