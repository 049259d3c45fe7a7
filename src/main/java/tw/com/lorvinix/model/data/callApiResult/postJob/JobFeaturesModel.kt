package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so callers must null-check each, including the list.
 */
data class JobFeaturesModel(
    @FieldAlias("icon")
    var icon: String? = null,
    @FieldAlias("text")
    var text: String? = null,
    @FieldAlias("data")
    var jobFeaturesSubData: List<JobFeaturesSubData>? = null,

    )
