package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import unnamed.FieldAlias

/**
 * Blocks sit at top level and also inside each colored attachment.
 */
data class SlackRequestModel(
        @FieldAlias("blocks")
        val blocks: List<BlocksModel>? = null,
        @FieldAlias("attachments")
        val attachments: List<AttachmentsModel>? = null
)
