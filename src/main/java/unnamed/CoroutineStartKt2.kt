/*
 * Starts coroutines in cancellable mode and sends any exception thrown during start to a
 * completion continuation instead of to the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes the interceptor-wrapped continuation with Unit; a start failure goes to fatalCompletion,
 * not to this continuation.
 */
@InternalCoroutinesApi
public fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    runSafely(fatalCompletion) {
        intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    }

@InternalCoroutinesApi
public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // Creates the coroutine with receiver bound, wraps it with its context's interceptor and
        // resumes it, passing onCancellation along.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(kotlin.Result.success(Unit), onCancellation)
    }

/**
 * Runs [block] and reports any exception it throws to [completion] as a failure.
 */
private inline fun runSafely(
    completion: Continuation<*>,
    block: () -> Unit
) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWith(kotlin.Result.failure(e))
    }
}
