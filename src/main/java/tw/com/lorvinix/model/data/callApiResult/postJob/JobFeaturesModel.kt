/*
 * Maps a JSON feature group: icon, label, and nested options read from the "data" key, all
 * nullable.
 */
package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName

data class JobFeaturesModel(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("data")
    var jobFeaturesSubData: List<JobFeaturesSubData>? = null,

    )
