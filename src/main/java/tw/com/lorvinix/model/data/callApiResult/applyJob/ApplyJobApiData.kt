package tw.com.lorvinix.model.data.callApiResult.applyJob

/**
 * 用來裝api回傳的資料
 */
data class ApplyJobApiData constructor(
    var listData:ApplyJobResultData = ApplyJobResultData(),
    var isError:Boolean = false,
    var message:String = "",
    var metaData: ApplyJobMeta = ApplyJobMeta()
)
