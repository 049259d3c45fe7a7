/*
 * Cancellation handler that calls refresh on the held Refreshable2 whenever invoked, ignoring the
 * cause.
 */
package unnamed

class DisposeOnCancel(private val disposable: Refreshable2): CancelHandler() {
    override fun invoke(cause: Throwable?) = disposable.refresh()
    override fun toString() = "DisposeOnCancel[$disposable]"
}
