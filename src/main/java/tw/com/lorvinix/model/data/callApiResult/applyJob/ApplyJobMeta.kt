/*
 * Wraps the response's top_bar object and defaults to an empty TopBar.
 */
package tw.com.lorvinix.model.data.callApiResult.applyJob

import com.google.gson.annotations.SerializedName

data class ApplyJobMeta(
    @SerializedName(value = "top_bar")
    val topBar: TopBar = TopBar()
)
