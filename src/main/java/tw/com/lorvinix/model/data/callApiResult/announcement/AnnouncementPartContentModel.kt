/*
 * Holds one text/value pair from an announcement's para_arr list.
 */
package tw.com.lorvinix.model.data.callApiResult.announcement

import com.google.gson.annotations.SerializedName

/**
 * Both strings default to null.
 */
data class AnnouncementPartContentModel(

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("value")
    var value: String? = null
)
