/*
 * One ad entry that Gson parses: id, image, URL, browse style and message.
 */
package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, adOpen defaults to true when its key is missing.
 */
data class AdShowResultDataItem(
    @field:SerializedName("ad_id")
    val adId: Int = 0,
    @field:SerializedName("ad_image")
    val adImage: String = "",
    @field:SerializedName("ad_url")
    val adUrl: String = "",
    @field:SerializedName("ad_open")
    val adOpen: Boolean = true,
    @field:SerializedName("ad_browse_style")
    val adBrowseStyle: String = "",
    @field:SerializedName("message")
    val message: String = "",

    )
