/*
 * ThreadOwner that reports the thread given at construction.
 */
package unnamed

class ThreadHolder(private val thread: Thread) : ThreadOwner() {
    override fun getThread(): Thread = thread
}
