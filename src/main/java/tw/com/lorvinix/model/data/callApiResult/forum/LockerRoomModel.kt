/*
 * Holds five lists of ForumDressingModel, each filled by Gson from the JSON key of the same name;
 * a missing key leaves that list null, so callers must null-check each one.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

data class LockerRoomModel(
    @SerializedName("garment")
    var garment: List<ForumDressingModel>? = null,
    @SerializedName("wall")
    var wall: List<ForumDressingModel>? = null,
    @SerializedName("ground")
    var ground: List<ForumDressingModel>? = null,
    @SerializedName("left")
    var left: List<ForumDressingModel>? = null,
    @SerializedName("right")
    var right: List<ForumDressingModel>? = null
)
