package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null. Text comes both as content1 to content3 and as
 * paraArr parts, and any of these may be absent.
 */
data class AnnouncementModel(

    @FieldAlias("anno_id")
    var annoId: String? = null,

    @FieldAlias("title")
    var title: String? = null,

    @FieldAlias("content1")
    var content1: String? = null,

    @FieldAlias("content2")
    var content2: String? = null,

    @FieldAlias("content3")
    var content3: String? = null,

    @FieldAlias("imageUrl")
    var imageUrl: String? = null,

    @FieldAlias("para_arr")
    var paraArr: List<AnnouncementPartContentModel>? = null,

    @FieldAlias("target_info")
    var targetInfoModel: TargetInfoModel? = null
)
