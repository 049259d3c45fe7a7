package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * One form field as delivered in the response payload. Each FieldAlias key must match the payload
 * spelling exactly, including mixed forms such as "max_text_Length", and may differ from the
 * property name (companyUrlList reads "company_url"). Every property defaults to null, so an
 * absent key stays null, and Kotlin generates a no-argument constructor on the JVM.
 */
data class CompanyProfileDescriptionModel (

    //表單的keyName
    @field:FieldAlias("keyName")
    var keyName: String? = null,

    //表單的顯示的View樣式
    @field:FieldAlias("uiType")
    var uiType: CompanyProfileViewType? = null,

    //表單的顯示的Title
    @field:FieldAlias("title")
    var title: String? = null,

    //錯誤提示文字
    @field:FieldAlias("errorText")
    var errorText: String? = null,

    //表單的內容
    @field:FieldAlias("content")
    var content: ResultBasicInfoModel? = null,

    //表單的內容（第二層）
    @field:FieldAlias("secondContent")
    var secondContent: ResultBasicInfoModel? = null,

    /**
     * UI欄位基礎資訊
     */
    //edit_input_type: 編輯的input格式 ,
    @field:FieldAlias("edit_input_type")
    var editInputType: EditTextInputType? = null,

    //max_text_Length (integer): 可輸入的最大長度 ,
    @field:FieldAlias("max_text_Length")
    var maxTextLength: Int? = null,

    //hintText (string): 提示文字 ,
    @field:FieldAlias("hintText")
    var hintText: String? = null,

    //active_img (string): 功能的Icon圖示 ,
    @field:FieldAlias("active_img")
    var activeImg: String? = null,

    @field:FieldAlias("tax_id_number")
    var taxIdNumber: String? = null,

    @field:FieldAlias("check_tax_id_url")
    var checkTaxIdUrl: String? = null,

    @field:FieldAlias("audited_content")
    var auditedContent: String? = null,

    @field:FieldAlias("desc_sample_url")
    var descSampleUrl: ResultBasicInfoModel? = null,

    @field:FieldAlias("status")
    var status: ResultBasicInfoModel? = null,

    @field:FieldAlias("apply_count")
    var applyCount: String? = null,

    @field:FieldAlias("company_url")
    var companyUrlList: List<CompanyWebUrlModel>? = null,

    @field:FieldAlias("company_env_photos")
    var companyEnvPhotos: MutableList<ResultBasicInfoModel>? = null
)
