package tw.com.lorvinix.model.data.callApiResult.caseJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * ad_id defaults to 0; the link and both image fields default to empty strings.
 */
data class Data (
    @FieldAlias("action_link")
    val action_link: String = "",
    @FieldAlias("ad_id")
    val ad_id: Int = 0,
    @FieldAlias("click_after_img")
    val click_after_img: String = "",
    @FieldAlias("click_before_img")
    val click_before_img: String = "",
)
