package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both parts default to null, so either one can be missing.
 */
data class ForumSettingModel(
    @FieldAlias("content")
    var content: ForumCommunityModel? = null,
    @FieldAlias("locker_room")
    var lockerRoom: LockerRoomModel? = null
)           //論壇我的裝扮設定
