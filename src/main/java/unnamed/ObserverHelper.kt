/*
 * Wraps the handle in a DisposeOnCancel handler that runs when the continuation is cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

fun attach(continuation: CancellableContinuation<*>, handle: Refreshable2) {
    continuation.invokeOnCancellation(
        DisposeOnCancel(handle)
    )
}
