package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * One text/value pair held in AnnouncementModel.paraArr. Either part may be null.
 */
data class AnnouncementPartContentModel(

    @FieldAlias("text")
    var text: String? = null,

    @FieldAlias("value")
    var value: String? = null
)
