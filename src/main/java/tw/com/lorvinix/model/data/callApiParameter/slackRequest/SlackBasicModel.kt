package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * A type and text pair, used by a block's text and fields.
 */
data class SlackBasicModel(
        @FieldAlias("type")
        val type: String? = null,
        @FieldAlias("text")
        val text: String? = null
)
