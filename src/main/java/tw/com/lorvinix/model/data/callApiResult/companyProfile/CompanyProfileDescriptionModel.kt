package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName

/**
 * One form field as delivered in the response payload. Each SerializedName key must match the payload
 * spelling exactly, including mixed forms such as "max_text_Length", and may differ from the
 * property name (companyUrlList reads "company_url"). Every property defaults to null, so an
 * absent key stays null, and Kotlin generates a no-argument constructor on the JVM.
 */
data class CompanyProfileDescriptionModel (

    //表單的keyName
    @field:SerializedName("keyName")
    var keyName: String? = null,

    //表單的顯示的View樣式
    @field:SerializedName("uiType")
    var uiType: CompanyProfileViewType? = null,

    //表單的顯示的Title
    @field:SerializedName("title")
    var title: String? = null,

    //錯誤提示文字
    @field:SerializedName("errorText")
    var errorText: String? = null,

    //表單的內容
    @field:SerializedName("content")
    var content: ResultBasicInfoModel? = null,

    //表單的內容（第二層）
    @field:SerializedName("secondContent")
    var secondContent: ResultBasicInfoModel? = null,

    /**
     * UI欄位基礎資訊
     */
    //edit_input_type: 編輯的input格式 ,
    @field:SerializedName("edit_input_type")
    var editInputType: EditTextInputType? = null,

    //max_text_Length (integer): 可輸入的最大長度 ,
    @field:SerializedName("max_text_Length")
    var maxTextLength: Int? = null,

    //hintText (string): 提示文字 ,
    @field:SerializedName("hintText")
    var hintText: String? = null,

    //active_img (string): 功能的Icon圖示 ,
    @field:SerializedName("active_img")
    var activeImg: String? = null,

    @field:SerializedName("tax_id_number")
    var taxIdNumber: String? = null,

    @field:SerializedName("check_tax_id_url")
    var checkTaxIdUrl: String? = null,

    @field:SerializedName("audited_content")
    var auditedContent: String? = null,

    @field:SerializedName("desc_sample_url")
    var descSampleUrl: ResultBasicInfoModel? = null,

    @field:SerializedName("status")
    var status: ResultBasicInfoModel? = null,

    @field:SerializedName("apply_count")
    var applyCount: String? = null,

    @field:SerializedName("company_url")
    var companyUrlList: List<CompanyWebUrlModel>? = null,

    @field:SerializedName("company_env_photos")
    var companyEnvPhotos: MutableList<ResultBasicInfoModel>? = null
)
