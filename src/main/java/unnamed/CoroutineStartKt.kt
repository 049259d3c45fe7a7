package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Runs the block directly in the caller's thread with the completion's thread context installed,
 * and resumes the completion unless the block suspended.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    // From here on, results and failures go to actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The previous thread context is restored in finally, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw completes the coroutine with that failure instead of reaching the
        // caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block resumes the completion itself later.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block in place and completes this coroutine with its result; returns
 * [COROUTINE_SUSPENDED] when the block suspended or the coroutine still waits for children.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatched(receiver: R, block: suspend (R) -> T): Any? {
    // The parent job is set up before the block runs.
    initParentJob()
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the failure lets it pass through makeCompletingOnce like any other result.
        HandledFailure(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // RESUME_TOKEN means completion still waits on children, and the result arrives later.
    if (state === RESUME_TOKEN) return COROUTINE_SUSPENDED
    if (state is HandledFailure) {
        throw state.cause.let {
            val q = uCont
            if (!recoverStackTrace || q !is CoroutineStackFrame) it else recoverFromStackFrame(it, q)
        }
    }
    return getSuccessfulResult(state)
}
