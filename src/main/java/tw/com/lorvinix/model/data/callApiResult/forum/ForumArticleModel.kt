package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * Each property is tagged with a key in SerializedName, and those keys mix snake_case and camelCase,
 * so a property can be renamed while its key stays. Counts arrive as strings. Only id is non-null
 * and defaults to empty. replyResponse nests this same type. Because equals and hashCode cover the
 * var properties, changing one changes both.
 */
data class ForumArticleModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("offset_id")
    var offsetId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("filter_content")
    var filterContent: String? = null,
    @SerializedName("like_num")
    var likeNum: String? = null,
    @SerializedName("collect_num")
    var collectNum: String? = null,
    @SerializedName("reply_num")
    var replyNum: String? = null,
    @SerializedName("date_time")
    var dateTime: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("tag_type")
    var tag_type: String? = null,
    @SerializedName("social_tags")
    var socialTags: List<ForumTagModel>? = null,
    @SerializedName("is_like")
    var isLike: Boolean? = null,
    @SerializedName("is_collect")
    var isCollect: Boolean? = null,
    @SerializedName("head_link")
    var headLink: String? = null,
    @SerializedName("img_link")
    var imgLink: String? = null,
    @SerializedName("response_describe")
    var responseDescribe: String? = null,
    @SerializedName("share_link")
    var shareLink: String? = null,
    @SerializedName("tag_member")
    var tagMember: String? = null,
    @SerializedName("is_owner")
    var isOwner: Boolean? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("needPreviewLoad")
    var needPreviewLoad: Boolean? = null,
    @SerializedName("needChangeBackground")
    var needChangeBackground: Boolean? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("reply_response")
    var replyResponse: List<ForumArticleModel>? = null,
    @SerializedName("article_content_items")
    var articleContentItems: List<ForumContentModel>? = null
)
