/*
 * Gson fills a name and a string-to-string list here; both default to null.
 */
package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName

data class AreaModel(
    @SerializedName("name")
    var name:String?=null,
    @SerializedName("list")
    var list:MutableMap<String,String>?=null
)
