package tw.com.lorvinix.model.data.callApiResult.collectJob

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each count defaults to 0; per_page and current_page keep the snake_case key names.
 */
data class CollectJobResultMetaPaginationData(
    @FieldAlias("total") val total: Int = 0,
    @FieldAlias("count") val count: Int = 0,
    @FieldAlias("per_page") val per_page: Int = 0,
    @FieldAlias("current_page") val current_page: Int = 0,
    @FieldAlias("total_pages") val total_pages: Int = 0
) {

}
