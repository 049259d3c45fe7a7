/*
 * Wraps a plain (Throwable?) -> Unit lambda as a CancelHandlerBase and calls it with the cause.
 * toString shows the lambda's class name and this handler's identity hash.
 */
package unnamed

internal class InvokeOnCancellation(private val handler: (Throwable?) -> Unit) : CancelHandlerBase() {

    override fun invoke(cause: Throwable?) = handler(cause)

    override fun toString() = "InvokeOnCancel[${handler.getClassName()}@${identityHashHex()}]"
}
