package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each alias targets the getter because interface properties have no backing field to annotate.
 */
interface ResultBasic {
    @get:FieldAlias("type")
    var type: String?

    @get:FieldAlias("key")
    var key: String?

    @get:FieldAlias("value")
    var value: String?

    @get:FieldAlias("error_msg")
    var errorMsg: String?
}
