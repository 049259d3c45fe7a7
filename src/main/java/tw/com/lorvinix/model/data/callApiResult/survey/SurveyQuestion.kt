package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName

/**
 * @class SurveyQuestion
 * @property remark          刮號備註
 */
data class SurveyQuestion(
    @SerializedName("sub_question") var sub_question: List<SurveySubQuestionModel>? = null,
    @SerializedName("remark") var remark: String? = null,

    @SerializedName("isSelected") var isSelected: Boolean = false, // 是否選到了
    @SerializedName("showErrorMessage") var showErrorMessage: Boolean = false, // 是否要顯示錯誤訊息
    @SerializedName("userAnswer") var userAnswer: String? = null, // 使用者輸入的答案
    @SerializedName("dataPosition") var dataPosition: Int = 0,

    @SerializedName(value = "key", alternate = ["code"]) var key: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName(value = "value", alternate = ["text"]) var value: String? = null,
    @SerializedName("error_msg") var error_msg: String? = null,
)
