package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName as cl2

/**
 * All fields default to null, so answers may be missing entirely.
 */
data class SurveySubQuestionModel(
    @cl2("question") var subQuestion: String? = null,
    @cl2("radio") var radio: String? = null,
    @cl2("error_msg") var errorMsg: String? = null,
    @cl2("answers") var answers: List<SurveySubAnswerModel>? = null,
)
