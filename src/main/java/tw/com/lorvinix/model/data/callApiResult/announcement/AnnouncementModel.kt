/*
 * Holds one announcement for Gson: id, title, three content strings, an image URL, a list of
 * text/value parts and target ids.
 */
package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key stays null; para_arr nests
 * AnnouncementPartContentModel items and target_info nests TargetInfoModel.
 */
data class AnnouncementModel(

    @SerializedName("anno_id")
    var annoId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content1")
    var content1: String? = null,

    @SerializedName("content2")
    var content2: String? = null,

    @SerializedName("content3")
    var content3: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("para_arr")
    var paraArr: List<AnnouncementPartContentModel>? = null,

    @SerializedName("target_info")
    var targetInfoModel: TargetInfoModel? = null
)
