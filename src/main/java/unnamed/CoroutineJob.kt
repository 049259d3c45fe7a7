package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job as jz0

/**
 * Extends jz0 with a getter that returns a CancellationException.
 */
interface CoroutineJob : jz0 {
    override fun getCancellationException(): CancellationException
}
