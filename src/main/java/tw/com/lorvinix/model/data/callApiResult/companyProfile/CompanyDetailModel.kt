/*
 * Holds one company profile that Gson parses from an API response, matching each JSON key through
 * @SerializedName. It also holds UI fields that name a row, its title, its CompanyDetailViewType
 * and whether its text was clicked. Every property is nullable with a null default, so keys absent
 * from the JSON stay null.
 */
package tw.com.lorvinix.model.data.callApiResult.companyProfile

import com.google.gson.annotations.SerializedName

/**
 * Only the first four properties are var, so they can be set after parsing. Counts, capital and
 * staffs arrive as strings rather than numbers.
 */
data class CompanyDetailModel(
    @SerializedName("keyName")
    var keyName: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("uiType")
    var uiType: CompanyDetailViewType? = null,

    @SerializedName("isTextViewClicked")
    var isTextViewClicked: Boolean? = null,

    @SerializedName("company_name")
    val companyName: String? = null,

    @SerializedName("company_address")
    val companyAddress: String? = null,

    @SerializedName("audit_status")
    val auditStatus: String? = null,

    @SerializedName("apply_count")
    val applyCount: String? = null,

    @SerializedName("active_img")
    val activeImg: String? = null,

    @SerializedName("industry")
    val industry: String? = null,

    @SerializedName("company_tel")
    val companyTel: String? = null,

    @SerializedName("tax_id_number")
    val taxIdNumber: String? = null,

    @SerializedName("check_tax_id_url")
    val checkTaxIdUrl: String? = null,

    @SerializedName("staffs")
    val staffs: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("capital")
    val capital: String? = null,

    @SerializedName("web_url")
    val webUrl: String? = null,

    @SerializedName("fb_url")
    val fbUrl: String? = null,

    @SerializedName("ig_url")
    val igUrl: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("photos")
    val photos: List<String>? = null,

    @SerializedName("job_count")
    val jobCount: String? = null,
)
