/*
 * Keeps one TaskScheduler in a static field, shared across threads.
 */
package unnamed

@JvmField
internal var eventLoop: TaskScheduler? = null

internal fun currentEventLoop(): TaskScheduler? = eventLoop
