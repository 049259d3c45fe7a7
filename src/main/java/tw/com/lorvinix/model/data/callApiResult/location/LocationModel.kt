/*
 * Holds one location entry mapped by Gson, with key and name left null when absent.
 */
package tw.com.lorvinix.model.data.callApiResult.location

import com.google.gson.annotations.SerializedName

/**
 * The selection flag and count are mutable and start at false and 0 when the JSON omits them.
 */
data class LocationModel(
    @SerializedName("key")
    var key: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("isSelected")
    var isSelected: Boolean = false,

    @SerializedName("countNumber")
    var countNumber: Int = 0,
)
