/*
 * Gson maps an anno_info JSON object here; each field stays null when its key is missing.
 */
package tw.com.lorvinix.model.data.callApiResult.nonageModel

import com.google.gson.annotations.SerializedName

data class AnnoInfoModel(

    @SerializedName("anno_id")
    var anno_id: String? = null,

    @SerializedName("info_text")
    var info_text: String? = null,

    @SerializedName("btn_show")
    var btn_show: Boolean? = null

)
