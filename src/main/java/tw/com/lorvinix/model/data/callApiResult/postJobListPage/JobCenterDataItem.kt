package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import java.util.ArrayList

import tw.com.lorvinix.model.data.callApiResult.postJobList.AdShowResultDataItem

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. is_open,
 * has_opened and showUpdatedBtn default to true, the other flags to false or 0. viewType and
 * bannerAdPub are mutable and carry no alias, yet they still count in equals, hashCode and copy.
 * copy() is shallow, so the copy shares the jobTags and bannerAdPub lists with the original.
 */
data class JobCenterDataItem(
    @field:FieldAlias("id") val id: String = "",

    @field:FieldAlias("job_title") val job_title: String = "",

    @field:FieldAlias("company_name") val company_name: String = "",

    @field:FieldAlias("date_time") val date_time: String = "",

    @field:FieldAlias("job_salary") val job_salary: String = "",

    @field:FieldAlias("job_area") val job_area: String = "",

    @field:FieldAlias("job_tags") val jobTags: java.util.ArrayList<String> = arrayListOf(),

    @field:FieldAlias("job_status") val job_status: String = "",

    @field:FieldAlias("distance") val distance: String = "",

    @field:FieldAlias("audit_status") val audit_status: String = "",

    @field:FieldAlias("is_expired") val is_expired: Int = 0,

    @field:FieldAlias("company_audit_status") val company_audit_status : String = "",

    @field:FieldAlias("case_audit_status") val case_audit_status : String = "",

    @field:FieldAlias("views") val views : String = "",

    @field:FieldAlias("apply_num") val apply_num : String = "",

    @field:FieldAlias("collect_num") val collect_num : String = "",

    @field:FieldAlias("display_status") val display_status : String = "",

    @field:FieldAlias("is_open") val is_open : Boolean = true,

    @field:FieldAlias("has_opened") val has_opened : Boolean = true,

    @field:FieldAlias("has_opened_text") val has_opened_text : String = "",

    @field:FieldAlias("showUpdatedBtn") val showUpdatedBtn : Boolean = true,

    @field:FieldAlias("is_on_top") val isOnTop : Boolean = false,

    @field:FieldAlias("is_display_top_exposure_button") val isDisplayTopExposureButton : Boolean = false,

    @field:FieldAlias("post_type") val postType: Int = 0,

    // Local fields, not read from the API response
    var viewType: Int = 1,

    var bannerAdPub: java.util.ArrayList<AdShowResultDataItem> = ArrayList()
)
