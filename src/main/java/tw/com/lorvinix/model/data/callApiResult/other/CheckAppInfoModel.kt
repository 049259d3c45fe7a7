/*
 * Gson fills the latest version string and its description from the last_version keys; both
 * default to null.
 */
package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName

data class CheckAppInfoModel(
    @SerializedName("last_version")
    val last_version: String? = null,
    @SerializedName("last_version_description")
    val last_version_description: String? = null
)
