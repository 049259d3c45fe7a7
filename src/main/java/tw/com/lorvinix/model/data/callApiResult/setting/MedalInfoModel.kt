package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * is_display is a nullable Boolean, so null is distinct from false.
 */
data class MedalInfoModel(
    @FieldAlias("icon")
    val icon: String? = null,

    @FieldAlias("is_display")
    val is_display: Boolean? = null,

    @FieldAlias("popup")
    val popup: PopupInfoModel? = null
)
