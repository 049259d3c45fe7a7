/*
 * One answer choice under a sub-question, supplying ResultBasic's key, type, value and errorMsg.
 */
package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasic

/**
 * isSelected has no SerializedName, so Gson uses its own name; errorMsg reads error_msg.
 */
data class SurveySubAnswerModel(
    var isSelected: Boolean = false,
    override var key: String?,
    override var type: String?,
    override var value: String?,
    @SerializedName("error_msg") override var errorMsg: String?,
) : ResultBasic
