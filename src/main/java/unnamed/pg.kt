package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletionHandlerException

/**
 * A cancellable continuation as its completed state sees it (CompletedContinuation.invokeHandlers):
 * [m] runs a cancel handler and [p] an onCancellation callback with the cause; what either throws
 * goes to the context's exception handler, so the other still runs.
 */
abstract class pg<in T> : Continuation<T> {
    fun m(handler: CancelHandler, cause: Throwable) = callHandler("cancellation handler $handler", cause, handler)

    fun p(onCancellation: (Throwable) -> Unit, cause: Throwable) =
        callHandler("onCancellation handler $onCancellation", cause, onCancellation)

    private fun callHandler(name: String, cause: Throwable, handler: (Throwable) -> Unit) {
        try {
            handler(cause)
        } catch (e: Throwable) {
            CoroutineExceptionUtils.handleCoroutineException(context, CompletionHandlerException("Exception in $name for $this", e))
        }
    }
}
