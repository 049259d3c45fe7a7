package unnamed

/**
 * An event loop: what a thread's loop context is (ThreadLocalContext) and what CoroutineContext2()
 * makes for the calling thread.
 */
interface CoroutineContext2 {
    /** Whether an unconfined resume is running on this loop, so further ones queue. */
    val isUnconfinedLoopActive: Boolean

    fun dispatchUnconfined(task: Runnable)

    /** Runs the next queued unconfined task; false when none was queued. */
    fun processUnconfinedEvent(): Boolean

    fun incrementUseCount(unconfined: Boolean = false)

    fun decrementUseCount(unconfined: Boolean = false)
}
