/*
 * Gson-mapped sub-question with its text, a radio field, an error message and answer choices.
 */
package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName

/**
 * JSON key question fills subQuestion; every field defaults to null.
 */
data class SurveySubQuestionModel(
    @SerializedName("question") var subQuestion: String? = null,
    @SerializedName("radio") var radio: String? = null,
    @SerializedName("error_msg") var errorMsg: String? = null,
    @SerializedName("answers") var answers: List<SurveySubAnswerModel>? = null,
)
