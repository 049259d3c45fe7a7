package tw.com.lorvinix.model.data.callApiResult.applyJob

import tw.com.lorvinix.model.data.callApiResult.setting.MedalInfoModel
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * id is the only field that cannot be null: it falls back to an empty string when missing, while
 * every other field stays null. applyContent is the one mutable field. Work experience arrives as
 * six fixed slots, work_exp_1 to work_exp_6, rather than a list, and any slot may be null on its
 * own.
 */
data class ApplyJobResultData(
    @FieldAlias("id")
    val id: String = "",

    @FieldAlias("worker_id")
    val workerId: String? = null,

    @FieldAlias("credit_tag_arr")
    val creditTagArr: List<ApplyJobCreditTagArray>? = null,

    @FieldAlias("photo")
    val photo: String? = null,

    @FieldAlias("apply_content")
    var applyContent: String? = null,


    @FieldAlias("name")
    val name: String? = null,

    @FieldAlias("gender")
    val gender: String? = null,

    @FieldAlias("birth")
    val birth: String? = null,

    @FieldAlias("age")
    val age: String? = null,

    @FieldAlias("live_area")
    val liveArea: String? = null,

    @FieldAlias("email")
    val email: String? = null,

    @FieldAlias("mobile")
    val mobile: String? = null,

    @FieldAlias("school_name")
    val school_name: String? = null,

    @FieldAlias("department_name")
    val department_name: String? = null,

    @FieldAlias("school_status")
    val school_status: String? = null,

    @FieldAlias("grade")
    val grade: String? = null,

    @FieldAlias("work_shift")
    val work_shift: String? = null,

    @FieldAlias("holiday_work_shift")
    val holidayWorkShift: String? = null,

    @FieldAlias("work_shift_remark")
    val workShiftRemark: String? = null,

    @FieldAlias("questions")
    val questions: List<ApplyJobQuestion>? = null,

    @FieldAlias("medal")
    val medal: MedalInfoModel? = null,


    @FieldAlias("work_exp_1")
    val work_exp_1: WorkExpModel? = null,

    @FieldAlias("work_exp_2")
    val work_exp_2: WorkExpModel? = null,

    @FieldAlias("work_exp_3")
    val work_exp_3: WorkExpModel? = null,

    @FieldAlias("work_exp_4")
    val work_exp_4: WorkExpModel? = null,

    @FieldAlias("work_exp_5")
    val work_exp_5: WorkExpModel? = null,

    @FieldAlias("work_exp_6")
    val work_exp_6: WorkExpModel? = null,


)
