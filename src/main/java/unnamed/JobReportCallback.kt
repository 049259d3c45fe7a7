package unnamed

/**
 * What DialogHelper.showReportDialog tells the job screen: the kind picked, the answer's message,
 * and whether the report went through.
 */
interface JobReportCallback {
    fun onMessage(msg: String)
    fun onReported(success: Boolean)
    fun onOptionSelected(index: Int)
}
