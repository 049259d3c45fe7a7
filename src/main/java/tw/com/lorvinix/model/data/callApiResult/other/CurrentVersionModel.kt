/*
 * Holds one record that Gson reads from JSON, binding each of eight nullable string fields to its
 * snake_case key; a field whose key is missing stays null.
 */
package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName

data class CurrentVersionModel (
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("work_shift")
    var work_shift: String? = null,
    @SerializedName("salary")
    var salary: String? = null,
    @SerializedName("distance")
    var distance: String? = null,
    @SerializedName("job_updated")
    var job_updated: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("job_type")
    var job_type: String? = null,
    @SerializedName("case_type")
    var case_type: String? = null)
