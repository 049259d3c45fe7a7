/*
 * Parses a named block with rule_link, channel_id and type_code strings, plus an isSelected flag
 * that starts false and stays mutable, unlike the other properties.
 */
package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName

data class ResultBlockModel(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("rule_link")
        val ruleLink: String? = null,
        @SerializedName("channel_id")
        val channelId: String? = null,
        @SerializedName("type_code")
        val typeCode: String? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean = false
)
