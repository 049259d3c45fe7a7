/*
 * Holds one notice that Gson reads from JSON; every field is nullable and defaults to null.
 */
package tw.com.lorvinix.model.data.callApiResult.notice

import com.google.gson.annotations.SerializedName

/**
 * Read state arrives as an Int in isRead, and createdAt stays an unparsed String.
 */
data class NoticeModel(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    @SerializedName("action_link")
    var actionLink: String? = null,

    @SerializedName("is_read")
    var isRead: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,
)
