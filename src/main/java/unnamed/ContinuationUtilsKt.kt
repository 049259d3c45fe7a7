/*
 * Resumes a continuation with a result: a dispatched continuation goes to its dispatcher or runs
 * at once on a thread-local event loop, and any other continuation falls back to plain resumeWith.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

private val UNDEFINED = StringWrapper("UNDEFINED")
@JvmField
internal val REUSABLE_CLAIMED = StringWrapper("REUSABLE_CLAIMED")
internal fun <T> Continuation<T>.dispatchResume(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    if (this is DispatchedContinuation) {
        // The wrapped state carries the cancellation handler and is what a dispatched run later
        // reads from _state.
        val state = wrapResultWithHandler(result, onCancellation)
        if (dispatcher.isDispatchNeeded(context)) {
            _state = state
            resumeMode = 1
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfinedWithBlock(result, state)
        }
    } else {
        resumeWith(result)
    }
}
private inline fun <T> DispatchedContinuation<T>.resumeUnconfinedWithBlock(result: Result<T>, state: Any?) {
    CoroutineDebug.check()
    val eventLoop = ThreadLocalContext.getOrCreate()!!
    // When this thread's unconfined loop is already running, the continuation is queued on it
    // instead of being run inline.
    if (eventLoop.isUnconfinedLoopActive) {
        _state = state
        resumeMode = 1
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(true)
        try {
            val job = context[Job]
            var cancelled = false
            // A job that is no longer active turns the resume into a failure with its cancellation
            // exception, so the original result is never delivered.
            if (job != null && !job.isActive) {
                val cause = job.getCancellationException()
                handleException(state, cause)
                resumeWith(Result.failure(cause))
                cancelled = true
            }
            if (!cancelled) {
                // run the resume with the coroutine's thread context installed
                val oldValue = context.updateThreadContext(countOrElement)
                try {
                    continuation.resumeWith(result)
                } finally {
                    context.restoreThreadContext(oldValue)
                }
            }
            // Drains whatever the resumed code queued on the loop before the use count drops.
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e:Throwable) {
            handleFatalException(e, null)
        } finally {
            // Balances the increment above even when resuming throws.
            eventLoop.decrementUseCount(true)
        }
    }
}
