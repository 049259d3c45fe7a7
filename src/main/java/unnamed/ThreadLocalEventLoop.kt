package unnamed

/**
 * A plain top-level field, so every thread sees the same value; null means none is installed.
 */
@JvmField
var eventLoop: TaskScheduler? = null

fun currentEventLoop(): TaskScheduler? = eventLoop
