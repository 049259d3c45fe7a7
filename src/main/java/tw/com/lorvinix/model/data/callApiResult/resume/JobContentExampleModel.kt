/*
 * Gson target for a resume example entry; title, content and head each stay null when their key is
 * missing.
 */
package tw.com.lorvinix.model.data.callApiResult.resume

import com.google.gson.annotations.SerializedName

data class JobContentExampleModel(
    @SerializedName("title")
    val title:String? = null,

    @SerializedName("content")
    val content:String? = null,

    @SerializedName("head")
    val head:String? = null
)
