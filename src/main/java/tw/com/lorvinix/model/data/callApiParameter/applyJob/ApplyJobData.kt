/*
 * Single-field parameter holder carrying only a job_id, with data-class equality and copy.
 */
package tw.com.lorvinix.model.data.callApiParameter.applyJob

data class ApplyJobData(
    var job_id: String
)
