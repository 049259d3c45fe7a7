package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * isSelected alone uses a camelCase key and is mutable; it defaults to false when absent.
 */
data class ResultBlockModel(
        @FieldAlias("name")
        val name: String? = null,
        @FieldAlias("rule_link")
        val ruleLink: String? = null,
        @FieldAlias("channel_id")
        val channelId: String? = null,
        @FieldAlias("type_code")
        val typeCode: String? = null,
        @FieldAlias("isSelected")
        var isSelected: Boolean = false
)
