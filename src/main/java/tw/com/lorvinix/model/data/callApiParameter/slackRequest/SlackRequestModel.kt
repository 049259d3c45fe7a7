/*
 * Top-level request body with blocks placed directly, plus attachments that each nest their own
 * blocks through AttachmentsModel.
 */
package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName

data class SlackRequestModel(
        @SerializedName("blocks")
        val blocks: List<BlocksModel>? = null,
        @SerializedName("attachments")
        val attachments: List<AttachmentsModel>? = null
)
