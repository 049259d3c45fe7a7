package unnamed

import java.util.concurrent.CancellationException

/**
 * Extends jz0 with a getter that returns a CancellationException.
 */
interface CoroutineJob : jz0 {
    fun getCancellationException(): CancellationException
}
