/*
 * Parameter holder pairing a required job_id with a required content string.
 */
package tw.com.lorvinix.model.data.callApiParameter.applyJob

data class ApplyJobAction(
    var job_id: String,
    var content: String
)
