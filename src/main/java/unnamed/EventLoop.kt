package unnamed

/**
 * Base of the event loops that run on a thread (EventLoopDispatcher, ThreadOwner).
 */
abstract class EventLoop : CoroutineContext2 {
    // Unconfined users count in the upper 32 bits, the others in the lower ones.
    private var useCount = 0L

    private val unconfinedQueue = ArrayDeque<Runnable>()

    private fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    override val isUnconfinedLoopActive: Boolean get() = useCount >= delta(unconfined = true)

    override fun dispatchUnconfined(task: Runnable) {
        unconfinedQueue.addLast(task)
    }

    override fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    override fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
    }

    override fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
    }
}
