/*
 * Top-level envelope for a job-listing page response, pairing the item list with pagination
 * metadata, a status code and an anno_id.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobListPage

import com.google.gson.annotations.SerializedName

data class JobCenterResult(
    @field:SerializedName("status_code") val statusCode: Int = 0,

    @field:SerializedName("data") val data: MutableList<JobCenterDataItem> = arrayListOf(),

    @field:SerializedName("meta") val meta: MetaItem = MetaItem(),

    @field:SerializedName("anno_id") val anno_id: String = ""
)
