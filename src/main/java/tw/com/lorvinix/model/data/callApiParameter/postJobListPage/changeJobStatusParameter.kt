package tw.com.lorvinix.model.data.callApiParameter.postJobListPage

// 企業我的徵才[公開/下架]
data class changeJobStatusParameter(
    val job_id: String = "",
    val job_status: String = "", // 是否已經下架
    val audit_status: String = "", // 2：審核中、3：已審核
)
