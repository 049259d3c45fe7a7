/*
 * Carries a forum response's like, view and reply totals plus the body, wall, ground, chair,
 * bookcase and footer-tip values, all as strings filled by Gson from the annotated JSON keys.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null.
 */
data class ForumBasementModel(
    @SerializedName("article_total_like")
    var articleTotalLike: String? = null,
    @SerializedName("article_total_views")
    var articleTotalViews: String? = null,
    @SerializedName("article_total_replies")
    var articleTotalReplies: String? = null,
    @SerializedName("full_body")
    var fullBody: String? = null,
    @SerializedName("wall")
    var wall: String? = null,
    @SerializedName("ground")
    var ground: String? = null,
    @SerializedName("chair")
    var chair: String? = null,
    @SerializedName("bookcase")
    var bookcase: String? = null,
    @SerializedName("footer_tip")
    var footer_tip: String? = null
)
