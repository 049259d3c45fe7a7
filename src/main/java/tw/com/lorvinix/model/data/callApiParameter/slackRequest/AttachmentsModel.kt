/*
 * Gson attachment model: an optional color, plus blocks that the attachments property maps to the
 * JSON key blocks.
 */
package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName

data class AttachmentsModel(
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("blocks")
        val attachments: List<BlocksModel>? = null
)
