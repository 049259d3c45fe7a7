package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Read-only; any of the three strings may be null and need checking.
 */
data class PostTopTipModel(
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("link_text")
    val linkText: String? = null,
    @FieldAlias("target_page")
    val targetPage: String? = null
)
