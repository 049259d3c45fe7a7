package tw.com.lorvinix.model.data.callApiResult.other

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel
import tw.com.lorvinix.model.data.callApiResult.postJob.TopTipModel
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel

import com.google.gson.annotations.SerializedName as FieldAlias
import unnamed.PopupCommonTemplateModel

/**
 * Every property is nullable and defaults to null, so a model built without arguments carries no
 * data and readers must null-check each field. Several property names differ from their FieldAlias
 * keys, such as resumeReportMenu for resume_report_menu, so match payload keys against the
 * annotation, not the property name. Area and industry both map string keys to AreaModel, so a
 * change to AreaModel affects both.
 */
data class BasicInfoModel(
    @FieldAlias("current_version")
    var current_version: CurrentVersionModel? = null,
    @FieldAlias("area")
    var area: MutableMap<String, AreaModel>? = null,
    @FieldAlias("work_shift")
    var work_shift: MutableList<ResultBasicModel>? = null,
    @FieldAlias("salary")
    var salary: MutableList<ResultBasicModel>? = null,
    @FieldAlias("distance")
    var distance: MutableList<ResultBasicModel>? = null,
    @FieldAlias("job_updated")
    var job_updated: MutableList<ResultBasicModel>? = null,
    @FieldAlias("tag")
    var tag: MutableList<ResultBasicModel>? = null,
    @FieldAlias("job_type")
    var job_type: MutableList<ResultBasicModel>? = null,
    @FieldAlias("case_type")
    var case_type: MutableList<ResultBasicModel>? = null,
    @FieldAlias("case_work_time_type")
    var case_work_time_type: MutableList<ResultBasicModel>? = null,
    @FieldAlias("job_tag")
    var job_tag: MutableList<JobFeaturesModel>? = null,
    @FieldAlias("channel")
    var channel: MutableList<ResultBlockModel>? = null,
    @FieldAlias("resume_report_menu")
    var resumeReportMenu: MutableList<ResultBasicInfoModel>? = null,
    @FieldAlias("job_report_menu")
    var jobReportMenu: MutableList<ResultBasicInfoModel>? = null,
    @FieldAlias("swear_word")
    var swearWord: MutableList<ResultBasicInfoModel>? = null,
    @FieldAlias("experience_content_example")
    var experienceContentExample: MutableMap<String, MutableList<JobContentExampleModel>>? = null,
    @FieldAlias("top_tip_bar")
    var topTipBar: TopTipModel? = null,
    @FieldAlias("popup_common_template")
    var popupCommonTemplate: PopupCommonTemplateModel? = null,
    @FieldAlias("industry")
    var industry: MutableMap<String, AreaModel>? = null,
    @FieldAlias("staffs")
    var staffs: MutableList<ResultBasicModel>? = null
)
