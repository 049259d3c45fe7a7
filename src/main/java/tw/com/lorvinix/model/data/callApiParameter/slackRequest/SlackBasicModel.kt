/*
 * Smallest Gson element: a type and text string pair, used for block text and for each field.
 */
package tw.com.lorvinix.model.data.callApiParameter.slackRequest

import com.google.gson.annotations.SerializedName

data class SlackBasicModel(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("text")
        val text: String? = null
)
