package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The attachments property maps to the key "blocks", not "attachments".
 */
data class AttachmentsModel(
        @FieldAlias("color")
        val color: String? = null,
        @FieldAlias("blocks")
        val attachments: List<BlocksModel>? = null
)
