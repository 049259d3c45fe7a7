/*
 * Wraps one non-null job_id string, which must be given at construction.
 */
package tw.com.lorvinix.model.data.callApiParameter.jobDetail

data class JobDetailData(
    var job_id:String
)
