package unnamed

import java.util.concurrent.TimeUnit

/**
 * Pool settings of the default scheduler, from the system properties where set (SchedulerDispatcher).
 */
internal object SchedulerDefaults {
    @JvmField
    val CORE_POOL_SIZE = SystemProperties.getInt(
        "kotlinx.coroutines.scheduler.core.pool.size",
        maxOf(SystemProperties.getAvailableProcessors(), 2)
    )

    @JvmField
    val MAX_POOL_SIZE = SystemProperties.getInt("kotlinx.coroutines.scheduler.max.pool.size", 2097150)

    @JvmField
    val IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(
        SystemProperties.getInt("kotlinx.coroutines.scheduler.keep.alive.sec", 60).toLong()
    )
}
