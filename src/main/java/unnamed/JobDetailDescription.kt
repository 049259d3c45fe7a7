/*
 * Gson-mapped model of one job detail section, with each JSON name given by SerializedName. Every
 * parameter has a default, so JSON keys that are missing leave those defaults. titleIcon holds a
 * drawable resource id. The list fields hold photos, questions and tags as plain strings.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class JobDetailDescription(
    @SerializedName("uiType")
    val uiType: Int = 0,
    @SerializedName("isShowLine")
    val isShowLine: Boolean = false,
    @SerializedName("title")
    val title: String? = null,
    @DrawableRes
    @SerializedName("titleIcon")
    val titleIcon: Int? = null,
    @SerializedName("active_img")
    // 工作活動圖片
    val activeImg: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("date_time")
    val dateTime: String? = null,
    @SerializedName("job_map_point")
    val mapPoint: String? = null,
    @SerializedName("job_env_photos")
    val jobEnvPhotos: List<String>? = null,
    @SerializedName("job_questions")
    val jobQuestions: List<String>? = null,
    @SerializedName("job_tags")
    val jobTagsList: List<String>? = null,
)
