package tw.com.lorvinix.model.data.callApiResult.postJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only adOpen defaults to true; the other fields default to 0 or empty strings.
 */
data class AdShowResultDataItem(
    @field:FieldAlias("ad_id")
    val adId: Int = 0,
    @field:FieldAlias("ad_image")
    val adImage: String = "",
    @field:FieldAlias("ad_url")
    val adUrl: String = "",
    @field:FieldAlias("ad_open")
    val adOpen: Boolean = true,
    @field:FieldAlias("ad_browse_style")
    val adBrowseStyle: String = "",
    @field:FieldAlias("message")
    val message: String = "",

    )
