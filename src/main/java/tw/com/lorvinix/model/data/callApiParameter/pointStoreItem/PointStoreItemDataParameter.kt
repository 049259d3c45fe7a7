/*
 * Binds merchandiseId to the JSON key merchandise_id through Gson's SerializedName, empty by
 * default.
 */
package tw.com.lorvinix.model.data.callApiParameter.pointStoreItem

import com.google.gson.annotations.SerializedName

data class PointStoreItemDataParameter(
    @SerializedName("merchandise_id")
    var merchandiseId: String = ""
)
