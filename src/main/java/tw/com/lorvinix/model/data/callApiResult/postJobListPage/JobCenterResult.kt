package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Defaults give an empty data list and a non-null meta.
 */
data class JobCenterResult(
    @field:FieldAlias("status_code") val statusCode: Int = 0,

    @field:FieldAlias("data") val data: MutableList<JobCenterDataItem> = arrayListOf(),

    @field:FieldAlias("meta") val meta: MetaItem = MetaItem(),

    @field:FieldAlias("anno_id") val anno_id: String = ""
)
