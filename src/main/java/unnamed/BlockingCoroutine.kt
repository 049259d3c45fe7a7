/*
 * Blocks the calling thread until a coroutine finishes, then returns its result or rethrows its
 * failure. joinBlocking loops: it checks for interruption, asks the event loop for the next
 * wake-up time, stops once the coroutine is complete, and otherwise parks. afterCompletion unparks
 * the waiting thread. The event loop's use count is raised for the whole wait and lowered in a
 * finally block, so it is restored even when the wait throws.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
        parentContext: CoroutineContext,
        private val blockedThread: Thread,
        private val eventLoop: BlockingEventLoop?
) : CancellableCoroutine<T>(parentContext, true) {

    override val isScopedCoroutine: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        currentEventLoop()?.registerTimeLoopThread()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    if (Thread.interrupted()) {
                        // The coroutine is cancelled with the same InterruptedException before it
                        // is thrown, so the work does not keep running after the waiter leaves.
                        val ie = InterruptedException().also { cancelCoroutine(it) }
                        throw ie
                    }
                    // With no event loop the park has no deadline (Long.MAX_VALUE), so only an
                    // unpark from afterCompletion or an interrupt wakes the thread.
                    val parkNanos = eventLoop?.nextTime() ?: Long.MAX_VALUE
                    // Completion is checked right before parking; if afterCompletion unparks
                    // first, LockSupport keeps the permit and the next park returns at once, so
                    // the wake-up is not lost.
                    if (isCompleted) break
                    // Park through the installed scheduler when there is one, else on the thread itself
                    val scheduler = currentEventLoop()
                    if (scheduler != null) {
                        scheduler.parkNanos(this, parkNanos)
                    } else {
                        LockSupport.parkNanos(this, parkNanos)
                    }
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            currentEventLoop()?.unregisterTimeLoopThread()
        }
        // now return result
        val state = unboxState(takeState())
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }

    /**
     * When completion runs on the blocked thread itself, that thread is not parked, so no unpark
     * is sent.
     */
    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }
}
