package tw.com.lorvinix.model.data.callApiResult.companyProfile

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so a payload missing any key still builds. Only
 * the first four are var and can change after construction; the rest stay read-only. Counts such
 * as applyCount and jobCount are strings, not numbers.
 */
data class CompanyDetailModel(
    @FieldAlias("keyName")
    var keyName: String? = null,

    @FieldAlias("title")
    var title: String? = null,

    @FieldAlias("uiType")
    var uiType: CompanyDetailViewType? = null,

    @FieldAlias("isTextViewClicked")
    var isTextViewClicked: Boolean? = null,

    @FieldAlias("company_name")
    val companyName: String? = null,

    @FieldAlias("company_address")
    val companyAddress: String? = null,

    @FieldAlias("audit_status")
    val auditStatus: String? = null,

    @FieldAlias("apply_count")
    val applyCount: String? = null,

    @FieldAlias("active_img")
    val activeImg: String? = null,

    @FieldAlias("industry")
    val industry: String? = null,

    @FieldAlias("company_tel")
    val companyTel: String? = null,

    @FieldAlias("tax_id_number")
    val taxIdNumber: String? = null,

    @FieldAlias("check_tax_id_url")
    val checkTaxIdUrl: String? = null,

    @FieldAlias("staffs")
    val staffs: String? = null,

    @FieldAlias("tags")
    val tags: List<String>? = null,

    @FieldAlias("capital")
    val capital: String? = null,

    @FieldAlias("web_url")
    val webUrl: String? = null,

    @FieldAlias("fb_url")
    val fbUrl: String? = null,

    @FieldAlias("ig_url")
    val igUrl: String? = null,

    @FieldAlias("description")
    val description: String? = null,

    @FieldAlias("photos")
    val photos: List<String>? = null,

    @FieldAlias("job_count")
    val jobCount: String? = null,
)
