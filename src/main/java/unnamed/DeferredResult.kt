/*
 * Works as a CompletableDeferred built on JobSupport. It starts active, attaches to the given
 * parent job, and completes with either a value or a wrapped exception through makeCompleting.
 */
package unnamed

class DeferredResult<T>(parent: Job?) :
    JobSupport(true), CompletableDeferred<T> {
    init {
        initParentJob(parent)
    }

    override val onCancelComplete: Boolean
        get() = true

    override fun completeExceptionally(exception: Throwable): Boolean {
        return makeCompleting(CompletedExceptionally(exception))
    }

    override fun complete(value: T): Boolean {
        return makeCompleting(value)
    }
}
