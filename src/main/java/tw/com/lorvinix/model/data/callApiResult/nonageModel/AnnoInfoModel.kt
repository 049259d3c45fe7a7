package tw.com.lorvinix.model.data.callApiResult.nonageModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so callers must null-check btn_show before branching.
 */
data class AnnoInfoModel(

    @FieldAlias("anno_id")
    var anno_id: String? = null,

    @FieldAlias("info_text")
    var info_text: String? = null,

    @FieldAlias("btn_show")
    var btn_show: Boolean? = null

)
