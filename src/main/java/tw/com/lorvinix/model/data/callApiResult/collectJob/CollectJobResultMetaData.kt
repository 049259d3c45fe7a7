/*
 * Wraps the meta object of the list response, holding only its pagination block.
 */
package tw.com.lorvinix.model.data.callApiResult.collectJob

import com.google.gson.annotations.SerializedName

data class CollectJobResultMetaData(
    @SerializedName("pagination") val pagination: CollectJobResultMetaPaginationData
) {

}
