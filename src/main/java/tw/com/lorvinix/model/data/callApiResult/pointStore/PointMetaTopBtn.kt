package tw.com.lorvinix.model.data.callApiResult.pointStore

import unnamed.FieldAlias

/**
 * The link defaults to an empty string, never null, when not sent.
 */
data class PointMetaTopBtn(
    @FieldAlias("action_link")
    val action_link: String = ""
)
