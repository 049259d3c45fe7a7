package tw.com.lorvinix.model.data.callApiResult.forum

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each slot (wall, ground, left, right) keeps its id and photo as separate nullable strings, so
 * either can be present without the other. validPoint is also a string, not a number.
 */
data class ForumCommunityModel(
    @FieldAlias("name")
    var name: String? = null,
    @FieldAlias("head_link")
    var headLink: String? = null,
    @FieldAlias("current_head_id")
    var currentHeadId: String? = null,
    @FieldAlias("valid_point")
    var validPoint: String? = null,
    @FieldAlias("current_body_link")
    var currentBodyLink: String? = null,
    @FieldAlias("tip")
    var tip: String? = null,
    @FieldAlias("current_wall_id")
    var currentWallId: String? = null,
    @FieldAlias("current_wall_photo")
    var currentWallPhoto: String? = null,
    @FieldAlias("current_ground_id")
    var currentGroundId: String? = null,
    @FieldAlias("current_ground_photo")
    var currentGroundPhoto: String? = null,
    @FieldAlias("current_left_id")
    var currentLeftId: String? = null,
    @FieldAlias("current_left_photo")
    var currentLeftPhoto: String? = null,
    @FieldAlias("current_right_id")
    var currentRightId: String? = null,
    @FieldAlias("current_right_photo")
    var currentRightPhoto: String? = null
)
