/*
 * Gson-mapped survey payload holding question text, an error message and answer entries.
 */
package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null.
 */
data class SurveyDataModel(
    @SerializedName("question") var question: String? = null,
    @SerializedName("error_msg") var errorMsg: String? = null,
    @SerializedName("answers") var answers: List<SurveyQuestion>? = null,
)
