package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike the other models, these properties are read-only vals and default to null.
 */
data class CheckAppInfoModel(
    @FieldAlias("last_version")
    val last_version: String? = null,
    @FieldAlias("last_version_description")
    val last_version_description: String? = null
)
