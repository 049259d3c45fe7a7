package tw.com.lorvinix.model.data.callApiResult.caseJobList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable and default to null when omitted.
 */
@Keep
data class PopupModel(
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("content")
    val content: String? = null
)
