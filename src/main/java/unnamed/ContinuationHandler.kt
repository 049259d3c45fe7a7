/*
 * A completion node for a ParentJob: when invoked it hands its job to the DataCallback whatever
 * the cause, and it leaves child cancellation to the job's isChildCancelled.
 */
package unnamed

class ContinuationHandler(
    job:ParentJob,
    private val continuation: DataCallback
) : BaseItemNode<ParentJob>(job), ChildCancelListener {
    override fun invoke(cause: Throwable?) {
        continuation.onDataReceived(job)
    }

    override fun onChildCancelled(cause: Throwable): Boolean {
        return job.isChildCancelled(cause)
    }
}
