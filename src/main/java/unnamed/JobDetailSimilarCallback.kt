package unnamed

/**
 * Taps on a similar-job row: the heart collects the job, the row opens it.
 */
interface JobDetailSimilarCallback {
    fun onCollectJob(jobId: String?)
    fun onSimilarItemRangeChanged(itemId: String, itemClickSource: Int, itemCount: Int)
}
