package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every list defaults to null, so a key missing from the response stays null rather than empty.
 */
data class LockerRoomModel(
    @FieldAlias("garment")
    var garment: List<ForumDressingModel>? = null,
    @FieldAlias("wall")
    var wall: List<ForumDressingModel>? = null,
    @FieldAlias("ground")
    var ground: List<ForumDressingModel>? = null,
    @FieldAlias("left")
    var left: List<ForumDressingModel>? = null,
    @FieldAlias("right")
    var right: List<ForumDressingModel>? = null
)
