/*
 * Declares hooks for wrapping tasks, parking and unparking threads, reading nano time, flushing,
 * resetting and shutting down, all supplied by implementations.
 */
package unnamed

internal interface TaskScheduler {

    fun wrapTask(block: Runnable): Runnable

    fun unpark(thread: Thread?)

    fun flush()

    fun reset()

    fun park()

    fun parkNanos(blocker: Any?, nanos: Long)

    fun nanoTime(): Long

    fun shutdown()
}
