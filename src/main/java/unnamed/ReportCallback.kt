/*
 * Receives a report request for one job, a dismissal, and a title-and-message notification.
 */
package unnamed

interface ReportCallback {
    fun onReport(
        jobType: String, jobId: Int, companyName: String, isBlock: Boolean, position: Int
    )

    fun onDismiss()
    fun onNotify(title: String, message: String)
}
