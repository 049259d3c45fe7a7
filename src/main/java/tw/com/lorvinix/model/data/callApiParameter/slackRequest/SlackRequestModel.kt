package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Blocks sit at top level and also inside each colored attachment.
 */
data class SlackRequestModel(
        @FieldAlias("blocks")
        val blocks: List<BlocksModel>? = null,
        @FieldAlias("attachments")
        val attachments: List<AttachmentsModel>? = null
)
