/*
 * Extends Continuation2 with cancelling and registering handlers that receive the cancellation
 * cause.
 */
package unnamed

interface CancellableContinuation2<T> : Continuation2<T> {
    fun invokeOnCancellation(handler: (Throwable) -> Unit)
    fun cancel(cause: Throwable?): Boolean
}
