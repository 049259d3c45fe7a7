package tw.com.lorvinix.model.data.callApiResult.location

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only key and name may be null; isSelected and countNumber default to false and 0.
 */
data class LocationModel(
    @FieldAlias("key")
    var key: String? = null,

    @FieldAlias("name")
    var name: String? = null,

    @FieldAlias("isSelected")
    var isSelected: Boolean = false,

    @FieldAlias("countNumber")
    var countNumber: Int = 0,
)
