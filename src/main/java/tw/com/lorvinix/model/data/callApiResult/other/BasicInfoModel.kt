package tw.com.lorvinix.model.data.callApiResult.other

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel
import tw.com.lorvinix.model.data.callApiResult.postJob.TopTipModel
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel

import com.google.gson.annotations.SerializedName
import unnamed.PopupCommonTemplateModel

/**
 * Every property is nullable and defaults to null, so a model built without arguments carries no
 * data and readers must null-check each field. Several property names differ from their SerializedName
 * keys, such as resumeReportMenu for resume_report_menu, so match payload keys against the
 * annotation, not the property name. Area and industry both map string keys to AreaModel, so a
 * change to AreaModel affects both.
 */
data class BasicInfoModel(
    @SerializedName("current_version")
    var current_version: CurrentVersionModel? = null,
    @SerializedName("area")
    var area: MutableMap<String, AreaModel>? = null,
    @SerializedName("work_shift")
    var work_shift: MutableList<ResultBasicModel>? = null,
    @SerializedName("salary")
    var salary: MutableList<ResultBasicModel>? = null,
    @SerializedName("distance")
    var distance: MutableList<ResultBasicModel>? = null,
    @SerializedName("job_updated")
    var job_updated: MutableList<ResultBasicModel>? = null,
    @SerializedName("tag")
    var tag: MutableList<ResultBasicModel>? = null,
    @SerializedName("job_type")
    var job_type: MutableList<ResultBasicModel>? = null,
    @SerializedName("case_type")
    var case_type: MutableList<ResultBasicModel>? = null,
    @SerializedName("case_work_time_type")
    var case_work_time_type: MutableList<ResultBasicModel>? = null,
    @SerializedName("job_tag")
    var job_tag: MutableList<JobFeaturesModel>? = null,
    @SerializedName("channel")
    var channel: MutableList<ResultBlockModel>? = null,
    @SerializedName("resume_report_menu")
    var resumeReportMenu: MutableList<ResultBasicInfoModel>? = null,
    @SerializedName("job_report_menu")
    var jobReportMenu: MutableList<ResultBasicInfoModel>? = null,
    @SerializedName("swear_word")
    var swearWord: MutableList<ResultBasicInfoModel>? = null,
    @SerializedName("experience_content_example")
    var experienceContentExample: MutableMap<String, MutableList<JobContentExampleModel>>? = null,
    @SerializedName("top_tip_bar")
    var topTipBar: TopTipModel? = null,
    @SerializedName("popup_common_template")
    var popupCommonTemplate: PopupCommonTemplateModel? = null,
    @SerializedName("industry")
    var industry: MutableMap<String, AreaModel>? = null,
    @SerializedName("staffs")
    var staffs: MutableList<ResultBasicModel>? = null
)
