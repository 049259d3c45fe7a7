package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Four independent tips; each may be null, so check before reading its fields.
 */
data class TopTipModel(
    @FieldAlias("post_job")
    val postJob: PostTopTipModel? = null,
    @FieldAlias("post_job_content")
    val postJobContent: PostTopTipModel? = null,
    @FieldAlias("post_case")
    val postCase: PostTopTipModel? = null,
    @FieldAlias("post_case_content")
    val postCaseContent: PostTopTipModel? = null
)
