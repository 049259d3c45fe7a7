package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName as cl2

/**
 * @class SurveyQuestion
 * @property remark          刮號備註
 */
data class SurveyQuestion(
    @cl2("sub_question") var sub_question: List<SurveySubQuestionModel>? = null,
    @cl2("remark") var remark: String? = null,

    @cl2("isSelected") var isSelected: Boolean = false, // 是否選到了
    @cl2("showErrorMessage") var showErrorMessage: Boolean = false, // 是否要顯示錯誤訊息
    @cl2("userAnswer") var userAnswer: String? = null, // 使用者輸入的答案
    @cl2("dataPosition") var dataPosition: Int = 0,

    @cl2(value = "key", alternate = ["code"]) var key: String? = null,
    @cl2("type") var type: String? = null,
    @cl2(value = "value", alternate = ["text"]) var value: String? = null,
    @cl2("error_msg") var error_msg: String? = null,
)
