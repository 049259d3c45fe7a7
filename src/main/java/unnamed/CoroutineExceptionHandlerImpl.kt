package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The last resort for an exception that no handler in the context took (CoroutineExceptionUtils):
 * the current thread's uncaught-exception handler.
 */
internal fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
