/*
 * Gson block model with a type, a fields list and one text, both built from SlackBasicModel, each
 * nullable by default.
 */
package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName

data class BlocksModel(
        @SerializedName("type")
        val type: String? = null,

        @SerializedName("fields")
        val fields: List<SlackBasicModel>? = null,

        @SerializedName("text")
        val text: SlackBasicModel? = null
)
