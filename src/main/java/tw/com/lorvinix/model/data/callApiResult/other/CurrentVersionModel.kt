package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so a missing key stays null instead of an empty
 * string.
 */
data class CurrentVersionModel (
    @FieldAlias("area")
    var area: String? = null,
    @FieldAlias("work_shift")
    var work_shift: String? = null,
    @FieldAlias("salary")
    var salary: String? = null,
    @FieldAlias("distance")
    var distance: String? = null,
    @FieldAlias("job_updated")
    var job_updated: String? = null,
    @FieldAlias("tag")
    var tag: String? = null,
    @FieldAlias("job_type")
    var job_type: String? = null,
    @FieldAlias("case_type")
    var case_type: String? = null)
