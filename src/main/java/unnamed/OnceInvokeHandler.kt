/*
 * Wraps a Job completion handler so that it runs at most once, even when invoke is called
 * repeatedly or from several threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Job

/**
 * 一次性調用器，確保處理器僅被調用一次
 */
class OnceInvokeHandler(
    job: Job,
    private val handler: (Throwable?) -> Unit
) : BaseItemNode<Job>(job) {
    companion object {
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler::class.java, "_invoked")
    }

    @Volatile
    private var _invoked: Int = 0

    override fun invoke(cause: Throwable?) {
        // Only the caller that moves _invoked from 0 to 1 runs the handler; every later call sees
        // 1 and returns.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }
}
