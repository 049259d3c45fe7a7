/*
 * Builds a CancellationException carrying the message and, via initCause, the cause.
 */
package unnamed

import java.util.concurrent.CancellationException

fun createCancellationException(message: String?, cause: Throwable?) =
        (CancellationException(message).also { it.initCause(cause) })
