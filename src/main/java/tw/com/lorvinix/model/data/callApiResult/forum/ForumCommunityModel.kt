/*
 * Describes a forum community scene as Gson reads it from JSON: a name, a head link and id, a
 * valid-point value, the current body link, a tip, and an id plus photo for each of the wall,
 * ground, left and right slots.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName

/**
 * Ids and points arrive as strings, not numbers, and any key missing from the JSON leaves its
 * property null.
 */
data class ForumCommunityModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("head_link")
    var headLink: String? = null,
    @SerializedName("current_head_id")
    var currentHeadId: String? = null,
    @SerializedName("valid_point")
    var validPoint: String? = null,
    @SerializedName("current_body_link")
    var currentBodyLink: String? = null,
    @SerializedName("tip")
    var tip: String? = null,
    @SerializedName("current_wall_id")
    var currentWallId: String? = null,
    @SerializedName("current_wall_photo")
    var currentWallPhoto: String? = null,
    @SerializedName("current_ground_id")
    var currentGroundId: String? = null,
    @SerializedName("current_ground_photo")
    var currentGroundPhoto: String? = null,
    @SerializedName("current_left_id")
    var currentLeftId: String? = null,
    @SerializedName("current_left_photo")
    var currentLeftPhoto: String? = null,
    @SerializedName("current_right_id")
    var currentRightId: String? = null,
    @SerializedName("current_right_photo")
    var currentRightPhoto: String? = null
)
