package unnamed

import kotlin.coroutines.Continuation

/**
 * A resumption that runs as a [Runnable] on a dispatcher: it takes its state once and resumes
 * [delegate] with it; [resumeMode] tells the cancellable modes apart (isCancellableMode).
 */
internal abstract class DispatchedTask<in T>(@JvmField var resumeMode: Int) : Runnable {

    abstract val delegate: Continuation<T>

    abstract fun takeState(): Any?

    /** The failure a [HandledFailure] state carries, else null. */
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? HandledFailure)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    final override fun run() {
        try {
            resume(delegate, undispatched = true)
        } catch (e: Throwable) {
            handleFatalException(e, null)
        }
    }

    /**
     * Reports a failure of the resuming machinery itself to the context's exception handler, with
     * [finallyException] (if any) added to it as suppressed.
     */
    fun handleFatalException(exception: Throwable, finallyException: Throwable?) {
        finallyException?.let { exception.addSuppressed(it) }
        val reason = IllegalStateException("Fatal exception in coroutines machinery for $this", exception)
        CoroutineExceptionUtils.handleCoroutineException(delegate.context, reason)
    }
}
