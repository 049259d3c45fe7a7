package tw.com.lorvinix.model.data.callApiParameter.postJobListPage

// 企業|徵才列表查詢參數
data class getJobCenterParameter(
    val page: String = "1",
    val job_status_type: String = ""
)
