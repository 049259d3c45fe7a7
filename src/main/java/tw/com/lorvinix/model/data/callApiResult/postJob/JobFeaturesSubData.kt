/*
 * Maps one feature option: a nullable label, a value defaulting to empty, and a selected flag
 * defaulting to false.
 */
package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName

data class JobFeaturesSubData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("value")
    var value: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false

)
