/*
 * Describes one editable link entry: key name, icon resource, hint text, input type and its
 * ResultBasicInfoModel content.
 */
package tw.com.lorvinix.model.data.callApiResult.companyProfile

import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so an entry can be built empty and filled in later. iconRes
 * has no SerializedName and maps by its own name.
 */
data class CompanyWebUrlModel(
    @SerializedName("keyName")
    var keyName: String? = null,
    var iconRes: Int? = null,
    @SerializedName("content")
    var content: ResultBasicInfoModel? = null,
    @SerializedName("edit_input_type")
    var editInputType: EditTextInputType?= null,
    @SerializedName("hintText")
    var hintText: String? = null
)
