package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptionUtils {
    /**
     * Passes [e] to the [CoroutineExceptionHandler] of [context]. When the context has no such
     * handler, or the handler itself throws, the exception goes to the fallback handler instead.
     */
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        // Invoke an exception handler from the context if present
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, e)
                return
            }
        } catch (handlerException: Throwable) {
            // The fallback gets a single exception that carries both, so neither one is lost.
            handleCoroutineExceptionImpl(context, combineExceptions(e, handlerException))
            return
        }

        handleCoroutineExceptionImpl(context, e)
        // If a handler is not present in the context or an exception was thrown, fallback to the global handler
    }

    fun combineExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
        // If the handler rethrows the same object, it is passed on as is, since adding an
        // exception as its own suppressed exception throws.
        if (originalException === thrownException) return originalException
        // The handler's exception becomes the cause, and the original is attached as suppressed.
        return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
            addSuppressed(originalException)
        }
    }
}
