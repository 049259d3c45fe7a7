package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each property is tagged with a key in FieldAlias, and those keys mix snake_case and camelCase,
 * so a property can be renamed while its key stays. Counts arrive as strings. Only id is non-null
 * and defaults to empty. replyResponse nests this same type. Because equals and hashCode cover the
 * var properties, changing one changes both.
 */
data class ForumArticleModel(
    @FieldAlias("id")
    val id: String = "",
    @FieldAlias("offset_id")
    var offsetId: String? = null,
    @FieldAlias("name")
    var name: String? = null,
    @FieldAlias("title")
    var title: String? = null,
    @FieldAlias("content")
    var content: String? = null,
    @FieldAlias("filter_content")
    var filterContent: String? = null,
    @FieldAlias("like_num")
    var likeNum: String? = null,
    @FieldAlias("collect_num")
    var collectNum: String? = null,
    @FieldAlias("reply_num")
    var replyNum: String? = null,
    @FieldAlias("date_time")
    var dateTime: String? = null,
    @FieldAlias("channel")
    var channel: String? = null,
    @FieldAlias("channel_id")
    var channelId: String? = null,
    @FieldAlias("tag_type")
    var tag_type: String? = null,
    @FieldAlias("social_tags")
    var socialTags: List<ForumTagModel>? = null,
    @FieldAlias("is_like")
    var isLike: Boolean? = null,
    @FieldAlias("is_collect")
    var isCollect: Boolean? = null,
    @FieldAlias("head_link")
    var headLink: String? = null,
    @FieldAlias("img_link")
    var imgLink: String? = null,
    @FieldAlias("response_describe")
    var responseDescribe: String? = null,
    @FieldAlias("share_link")
    var shareLink: String? = null,
    @FieldAlias("tag_member")
    var tagMember: String? = null,
    @FieldAlias("is_owner")
    var isOwner: Boolean? = null,
    @FieldAlias("type")
    var type: Int? = null,
    @FieldAlias("needPreviewLoad")
    var needPreviewLoad: Boolean? = null,
    @FieldAlias("needChangeBackground")
    var needChangeBackground: Boolean? = null,
    @FieldAlias("parent_id")
    var parentId: String? = null,
    @FieldAlias("reply_response")
    var replyResponse: List<ForumArticleModel>? = null,
    @FieldAlias("article_content_items")
    var articleContentItems: List<ForumContentModel>? = null
)
