/*
 * Singleton default dispatcher that refuses to be closed. It also holds an IO dispatcher whose
 * parallelism comes from a system property and defaults to the larger of 64 and the processor
 * count.
 */
package unnamed

internal object DefaultScheduler : SchedulerDispatcher() {
    private val io: AbstractDispatcher = LimitingDispatcher(
        this,
        SystemProperties.getInt(
            "kotlinx.coroutines.io.parallelism",
            maxOf(64, SystemProperties.getAvailableProcessors())
        ),
        "Dispatchers.IO",
        1
    )

    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    fun getIO(): AbstractDispatcher {
        return io
    }

    override fun toString(): String = "Dispatchers.Default"
}
