package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName as FieldAlias

/** One specification (terms) page: its title and the link that shows it. */
data class SpecificationDataModel(
    @FieldAlias("title") var title: String? = null,
    @FieldAlias("link") var link: String? = null
)
