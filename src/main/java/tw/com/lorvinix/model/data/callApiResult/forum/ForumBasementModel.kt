package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The totals are nullable strings, not numbers. Callers must parse them and handle null or
 * non-numeric text. Every field defaults to null.
 */
data class ForumBasementModel(
    @FieldAlias("article_total_like")
    var articleTotalLike: String? = null,
    @FieldAlias("article_total_views")
    var articleTotalViews: String? = null,
    @FieldAlias("article_total_replies")
    var articleTotalReplies: String? = null,
    @FieldAlias("full_body")
    var fullBody: String? = null,
    @FieldAlias("wall")
    var wall: String? = null,
    @FieldAlias("ground")
    var ground: String? = null,
    @FieldAlias("chair")
    var chair: String? = null,
    @FieldAlias("bookcase")
    var bookcase: String? = null,
    @FieldAlias("footer_tip")
    var footer_tip: String? = null
)
