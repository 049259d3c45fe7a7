package unnamed

import java.util.concurrent.ForkJoinPool
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The default dispatcher when the scheduler is switched off: blocks run on the common fork-join pool.
 */
internal object FallbackDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        ForkJoinPool.commonPool().execute(block)
    }

    override fun toString(): String = "CommonPool"
}
