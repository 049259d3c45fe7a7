/*
 * Delivers a completed DispatchedTask to its continuation in one of three ways: hand it to the
 * continuation's dispatcher, run it on the thread's unconfined event loop, or resume it in place.
 * resume turns the task's stored state into a Result. On the undispatched path, that Result is
 * delivered inside the coroutine's thread context.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    assert { mode != -1 } // invalid mode value for this method
    val delegate = this.delegate
    val undispatched = mode == 4
    // Direct dispatch needs a DispatchedContinuation and the same cancellability on both sides;
    // for example, mode 1 against resumeMode 2 qualifies because both count as cancellable.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        if (dispatcher.isDispatchNeeded(delegate.context)) {
            dispatcher.dispatch(delegate.context, this)
        } else {
            runUnconfinedEventLoop()
        }
    } else {
        resume(delegate, undispatched)
    }
}

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    // An exceptional state takes priority; otherwise the state is read as the success value of
    // type T.
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val context = dispatchedContinuation.context
        // resume the wrapped continuation inside the coroutine's thread context
        val oldValue = context.updateThreadContext(dispatchedContinuation.countOrElement)
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            context.restoreThreadContext(oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.runUnconfinedEventLoop() {
    val eventLoop = ThreadLocalContext.getOrCreate()!!
    // When a loop is already draining on this thread, the task is queued so it runs after the
    // current one instead of nesting inside it.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, undispatched = true)
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

internal val Int.isCancellableMode get() = this == 1 || this == 2
internal val Int.isReusableMode get() = this == 2
