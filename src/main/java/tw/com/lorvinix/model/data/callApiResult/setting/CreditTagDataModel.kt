/*
 * Gson target that pairs a numeric type code with a string value; each stays null when its key is
 * missing.
 */
package tw.com.lorvinix.model.data.callApiResult.setting

import com.google.gson.annotations.SerializedName

data class CreditTagDataModel(
    @SerializedName("type")
    var type:Int? = null,

    @SerializedName("value")
    var value:String? = null
)
