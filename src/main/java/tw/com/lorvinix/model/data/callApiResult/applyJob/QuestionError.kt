/*
 * Gson maps the keys question_1 to question_3 onto three fixed string fields, one per question
 * slot, each defaulting to empty.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class QuestionError(
    @SerializedName("question_1")
    val question_1: String = "",
    @SerializedName("question_2")
    val question_2: String = "",
    @SerializedName("question_3")
    val question_3: String = ""

)
