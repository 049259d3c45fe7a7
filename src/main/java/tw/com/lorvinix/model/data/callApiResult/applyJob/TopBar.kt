package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Without arguments this gives a bar with isDisplay false and an empty title.
 */
data class TopBar(
    @FieldAlias("is_display")
    val isDisplay: Boolean = false,
    @FieldAlias("title")
    val title: String = ""
)
