package tw.com.lorvinix.model.data.callApiResult.resume

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field may be null; callers must check before use.
 */
data class JobContentExampleModel(
    @FieldAlias("title")
    val title:String? = null,

    @FieldAlias("content")
    val content:String? = null,

    @FieldAlias("head")
    val head:String? = null
)
