package unnamed

/**
 * Something bound to one thread (ThreadHolder).
 */
abstract class ThreadOwner {
    abstract fun getThread(): Thread
}
