package unnamed

/**
 * An event loop bound to one thread (ThreadHolder).
 */
abstract class ThreadOwner : EventLoop() {
    abstract fun getThread(): Thread
}
