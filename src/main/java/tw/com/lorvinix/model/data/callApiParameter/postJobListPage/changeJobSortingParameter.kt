package tw.com.lorvinix.model.data.callApiParameter.postJobListPage

// 企業我的徵才[置頂]
data class changeJobSortingParameter(
    val job_id: String = "",
)
