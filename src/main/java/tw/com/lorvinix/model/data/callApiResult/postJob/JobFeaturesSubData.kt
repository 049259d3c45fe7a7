package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only text may be null; value and isSelected always have a value.
 */
data class JobFeaturesSubData(
    @FieldAlias("text")
    var text: String? = null,
    @FieldAlias("value")
    var value: String = "",
    @FieldAlias("isSelected")
    var isSelected: Boolean = false

)
