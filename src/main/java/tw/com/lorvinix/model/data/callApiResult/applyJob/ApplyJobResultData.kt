/*
 * Describes one job application as the API returns it, built by Gson, which matches each property
 * to the snake_case key in its @SerializedName rather than to the Kotlin name. It bundles the
 * applicant's contact and profile details, school details, shift preferences, answered questions
 * as ApplyJobQuestion items, a MedalInfoModel and credit tags. Work history comes as six separate
 * fields, work_exp_1 to work_exp_6, not as a list.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import tw.com.lorvinix.model.data.callApiResult.setting.MedalInfoModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON leave id as an empty string and everything else null. Only applyContent is var, so
 * it alone can change after parsing.
 */
data class ApplyJobResultData(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("worker_id")
    val workerId: String? = null,

    @SerializedName("credit_tag_arr")
    val creditTagArr: List<ApplyJobCreditTagArray>? = null,

    @SerializedName("photo")
    val photo: String? = null,

    @SerializedName("apply_content")
    var applyContent: String? = null,


    @SerializedName("name")
    val name: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("birth")
    val birth: String? = null,

    @SerializedName("age")
    val age: String? = null,

    @SerializedName("live_area")
    val liveArea: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("school_name")
    val school_name: String? = null,

    @SerializedName("department_name")
    val department_name: String? = null,

    @SerializedName("school_status")
    val school_status: String? = null,

    @SerializedName("grade")
    val grade: String? = null,

    @SerializedName("work_shift")
    val work_shift: String? = null,

    @SerializedName("holiday_work_shift")
    val holidayWorkShift: String? = null,

    @SerializedName("work_shift_remark")
    val workShiftRemark: String? = null,

    @SerializedName("questions")
    val questions: List<ApplyJobQuestion>? = null,

    @SerializedName("medal")
    val medal: MedalInfoModel? = null,


    @SerializedName("work_exp_1")
    val work_exp_1: WorkExpModel? = null,

    @SerializedName("work_exp_2")
    val work_exp_2: WorkExpModel? = null,

    @SerializedName("work_exp_3")
    val work_exp_3: WorkExpModel? = null,

    @SerializedName("work_exp_4")
    val work_exp_4: WorkExpModel? = null,

    @SerializedName("work_exp_5")
    val work_exp_5: WorkExpModel? = null,

    @SerializedName("work_exp_6")
    val work_exp_6: WorkExpModel? = null,


)
