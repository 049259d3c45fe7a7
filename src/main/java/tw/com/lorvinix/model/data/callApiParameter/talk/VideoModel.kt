/*
 * Pairs a video's id, link and photo under snake_case JSON keys for Gson.
 */
package tw.com.lorvinix.model.data.callApiParameter.talk

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null when its key is absent.
 */
data class VideoModel(

    @SerializedName("video_id")
    var videoId: String? = null,

    @SerializedName("video_link")
    var videoLink: String? = null,

    @SerializedName("video_photo")
    var videoPhoto: String? = null

)
