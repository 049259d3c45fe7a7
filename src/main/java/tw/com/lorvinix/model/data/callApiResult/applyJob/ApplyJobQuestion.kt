/*
 * Holds one application question and its answer as Gson reads them; the sort order arrives as a
 * string.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class ApplyJobQuestion(
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("sort_num")
    var sortNum: String? = null
)
