package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Extends Job with a getter that returns a CancellationException.
 */
interface CoroutineJob : Job {
    override fun getCancellationException(): CancellationException
}
