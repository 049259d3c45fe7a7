package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Absent keys default to empty strings, indistinguishable from a blank message.
 */
data class QuestionError(
    @FieldAlias("question_1")
    val question_1: String = "",
    @FieldAlias("question_2")
    val question_2: String = "",
    @FieldAlias("question_3")
    val question_3: String = ""

)
