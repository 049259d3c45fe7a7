package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName as FieldAlias

data class CompanyWebUrlModel(
    @FieldAlias("keyName")
    var keyName: String? = null,
    var iconRes: Int? = null,
    @FieldAlias("content")
    var content: ResultBasicInfoModel? = null,
    @FieldAlias("edit_input_type")
    var editInputType: EditTextInputType?= null,
    @FieldAlias("hintText")
    var hintText: String? = null
)
