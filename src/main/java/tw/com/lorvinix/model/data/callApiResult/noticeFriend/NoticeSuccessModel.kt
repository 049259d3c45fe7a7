/*
 * Gson reads a friend notice's id and content here; both stay null when their keys are absent.
 */
package tw.com.lorvinix.model.data.callApiResult.noticeFriend

import com.google.gson.annotations.SerializedName

data class NoticeSuccessModel(

    @SerializedName("notice_friend_id")
    val noticeFriendId:String? = null,

    @SerializedName("notice_friend_content")
    val noticeFriendContent:String? = null,
)
