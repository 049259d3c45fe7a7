/*
 * Converts between Kotlin Result values and raw coroutine completion states, where a failure state
 * is a HandledFailure (imported as CompletedExceptionally) holding the cause. When
 * RECOVER_STACK_TRACES is on and the continuation is a CoroutineStackFrame, the cause first goes
 * through recoverFromStackFrame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CancellableContinuation
import unnamed.HandledFailure as CompletedExceptionally

@Suppress("UNCHECKED_CAST")
fun <T> unwrapResult(state: Any?, continuation: Continuation<in T>): Result<T> = when (state) {
    is CompletedExceptionally -> {
        val cause = state.cause
        Result.failure(if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverFromStackFrame(cause, continuation) else cause)
    }
    else -> Result.success(state as T)
}

fun <T> wrapResult(result: Result<T>, caller: CancellableContinuation<*>): Any? =
    result.getOrElse { cause ->
        CompletedExceptionally(if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame) recoverFromStackFrame(cause, caller) else cause)
    }


/**
 * With a handler, a success is wrapped in CompletedWithCancellation so the handler travels with
 * the value. Without one, the raw value is the state. A failure ignores onCancellation.
 */
fun <T> wrapResultWithHandler(result: Result<T>, onCancellation: ((Throwable) -> Unit)? = null): Any? =
    result.fold(
        onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
        onFailure = { CompletedExceptionally(it) }
    )
