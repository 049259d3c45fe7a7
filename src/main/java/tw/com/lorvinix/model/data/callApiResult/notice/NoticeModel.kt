package tw.com.lorvinix.model.data.callApiResult.notice

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * isRead is an Int, not a Boolean, and every field may be null, so compare it explicitly.
 */
data class NoticeModel(
    @FieldAlias("id")
    var id: String? = null,

    @FieldAlias("title")
    var title: String? = null,

    @FieldAlias("content")
    var content: String? = null,

    @FieldAlias("icon_url")
    var iconUrl: String? = null,

    @FieldAlias("action_link")
    var actionLink: String? = null,

    @FieldAlias("is_read")
    var isRead: Int? = null,

    @FieldAlias("created_at")
    var createdAt: String? = null,
)
