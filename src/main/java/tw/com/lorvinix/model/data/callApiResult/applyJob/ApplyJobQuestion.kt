package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field may be absent. sortNum is text, so string order puts "10" before "2".
 */
data class ApplyJobQuestion(
    @FieldAlias("question")
    var question: String? = null,
    @FieldAlias("answer")
    var answer: String? = null,
    @FieldAlias("sort_num")
    var sortNum: String? = null
)
