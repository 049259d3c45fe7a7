package tw.com.lorvinix.model.data.callApiParameter.talk

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so a model built without arguments has no video data and readers
 * must handle null.
 */
data class VideoModel(

    @FieldAlias("video_id")
    var videoId: String? = null,

    @FieldAlias("video_link")
    var videoLink: String? = null,

    @FieldAlias("video_photo")
    var videoPhoto: String? = null

)
