package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The text field and each fields entry share one type/text shape.
 */
data class BlocksModel(
        @FieldAlias("type")
        val type: String? = null,

        @FieldAlias("fields")
        val fields: List<SlackBasicModel>? = null,

        @FieldAlias("text")
        val text: SlackBasicModel? = null
)
