package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are nullable with null defaults, so callers must handle any absent value.
 */
@Keep
data class MegaPhone(
    @FieldAlias("ad_id")
    val ad_id: String? = null,
    @FieldAlias("icon_url")
    val icon_url: String? = null,
    @FieldAlias("tip")
    val tip: String? = null,
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("content")
    val content: String? = null,
    @FieldAlias("action_link")
    val action_link: String? = null,
)
