/*
 * Maps one tip from JSON: a title, link text and target page, each nullable and null when absent.
 */
package tw.com.lorvinix.model.data.callApiResult.postJob

import com.google.gson.annotations.SerializedName

data class PostTopTipModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("link_text")
    val linkText: String? = null,
    @SerializedName("target_page")
    val targetPage: String? = null
)
