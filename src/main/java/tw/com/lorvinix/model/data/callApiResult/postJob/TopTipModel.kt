/*
 * Groups four PostTopTipModel tips read from the keys post_job, post_job_content, post_case and
 * post_case_content; any missing key leaves its tip null.
 */
package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName

data class TopTipModel(
    @SerializedName("post_job")
    val postJob: PostTopTipModel? = null,
    @SerializedName("post_job_content")
    val postJobContent: PostTopTipModel? = null,
    @SerializedName("post_case")
    val postCase: PostTopTipModel? = null,
    @SerializedName("post_case_content")
    val postCaseContent: PostTopTipModel? = null
)
