package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import unnamed.FieldAlias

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
