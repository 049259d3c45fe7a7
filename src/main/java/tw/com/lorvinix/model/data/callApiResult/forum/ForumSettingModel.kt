/*
 * Pairs the community content with the locker room data for the forum dressing settings.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

data class ForumSettingModel(
    @SerializedName("content")
    var content: ForumCommunityModel? = null,
    @SerializedName("locker_room")
    var lockerRoom: LockerRoomModel? = null
)           //論壇我的裝扮設定
