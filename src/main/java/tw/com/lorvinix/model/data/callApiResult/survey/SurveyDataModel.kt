package tw.com.lorvinix.model.data.callApiResult.survey

import com.google.gson.annotations.SerializedName as cl2

/**
 * Every field defaults to null, so callers must handle any of them missing.
 */
data class SurveyDataModel(
    @cl2("question") var question: String? = null,
    @cl2("error_msg") var errorMsg: String? = null,
    @cl2("answers") var answers: List<SurveyQuestion>? = null,
)
