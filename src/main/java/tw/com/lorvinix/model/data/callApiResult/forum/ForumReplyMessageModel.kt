/*
 * Carries one article's reply details as Gson-parsed JSON: the main article and its list of
 * replies.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * The article_content property keeps the snake_case key name, while isPreviewLoad is camelCase.
 * All three fields are nullable vars.
 */
data class ForumReplyMessageModel(
    @SerializedName("article_content")
    var article_content: ForumArticleModel? = null,
    @SerializedName("reply")
    var reply: List<ForumArticleModel>? = null,
    @SerializedName("is_preview_load")
    var isPreviewLoad: Boolean? = null
)      //回文詳情
