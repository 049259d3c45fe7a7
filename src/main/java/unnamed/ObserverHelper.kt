package unnamed

fun attach(continuation: CancellableContinuation<*>, handle: Refreshable) {
    // When the continuation is cancelled, the DisposeOnCancel wrapping handle runs.
    continuation.invokeOnCancellation(
        DisposeOnCancel(handle)
    )
}
