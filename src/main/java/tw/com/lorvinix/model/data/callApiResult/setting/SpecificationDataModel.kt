package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName

/** One specification (terms) page: its title and the link that shows it. */
data class SpecificationDataModel(
    @SerializedName("title") var title: String? = null,
    @SerializedName("link") var link: String? = null
)
