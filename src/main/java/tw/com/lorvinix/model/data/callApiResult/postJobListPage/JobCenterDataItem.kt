/*
 * Describes one job listing in a paged job-center response. Gson fills each property from the
 * snake_case JSON key named in its field annotation. JobCenterResult holds a list of these items.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import java.util.ArrayList

import tw.com.lorvinix.model.data.callApiResult.postJobList.AdShowResultDataItem

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a parameterless constructor. Through it,
 * Gson leaves keys missing from the JSON at these defaults, such as true for is_open and
 * has_opened. Counts like views and apply_num are typed as String. viewType and bannerAdPub are
 * the only var properties, so they can change after parsing; with no annotation, Gson binds them
 * by field name alone.
 */
data class JobCenterDataItem(
    @field:SerializedName("id") val id: String = "",

    @field:SerializedName("job_title") val job_title: String = "",

    @field:SerializedName("company_name") val company_name: String = "",

    @field:SerializedName("date_time") val date_time: String = "",

    @field:SerializedName("job_salary") val job_salary: String = "",

    @field:SerializedName("job_area") val job_area: String = "",

    @field:SerializedName("job_tags") val jobTags: java.util.ArrayList<String> = arrayListOf(),

    @field:SerializedName("job_status") val job_status: String = "",

    @field:SerializedName("distance") val distance: String = "",

    @field:SerializedName("audit_status") val audit_status: String = "",

    @field:SerializedName("is_expired") val is_expired: Int = 0,

    @field:SerializedName("company_audit_status") val company_audit_status : String = "",

    @field:SerializedName("case_audit_status") val case_audit_status : String = "",

    @field:SerializedName("views") val views : String = "",

    @field:SerializedName("apply_num") val apply_num : String = "",

    @field:SerializedName("collect_num") val collect_num : String = "",

    @field:SerializedName("display_status") val display_status : String = "",

    @field:SerializedName("is_open") val is_open : Boolean = true,

    @field:SerializedName("has_opened") val has_opened : Boolean = true,

    @field:SerializedName("has_opened_text") val has_opened_text : String = "",

    @field:SerializedName("showUpdatedBtn") val showUpdatedBtn : Boolean = true,

    @field:SerializedName("is_on_top") val isOnTop : Boolean = false,

    @field:SerializedName("is_display_top_exposure_button") val isDisplayTopExposureButton : Boolean = false,

    @field:SerializedName("post_type") val postType: Int = 0,

    // Local fields, not read from the API response
    var viewType: Int = 1,

    var bannerAdPub: java.util.ArrayList<AdShowResultDataItem> = ArrayList()
)
