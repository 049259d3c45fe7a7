/*
 * Concrete ResultBasic that adds a ui_type key. Key, type, value and errorMsg have no defaults, so
 * building one in code must pass them.
 */
package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName

data class ResultBasicModel(
        @SerializedName("ui_type")
        var uiType: String? = null,
        override var key: String?,
        override var type: String?,
        override var value:String?,
        @SerializedName("error_msg")
        override var errorMsg:String?
): ResultBasic
