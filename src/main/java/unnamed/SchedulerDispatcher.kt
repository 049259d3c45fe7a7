/*
 * Dispatches coroutine blocks onto a Scheduler2 pool built from the given pool sizes, idle
 * keep-alive time and name. The secondary constructor fills these from SchedulerDefaults. If the
 * scheduler rejects work with RejectedExecutionException, the block goes to DefaultLoop.instance
 * instead, so it still runs. close() closes the current scheduler.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

open class SchedulerDispatcher(
        private val corePoolSize: Int,
        private val maxPoolSize: Int,
        private val idleWorkerKeepAliveNs: Long,
        private val schedulerName: String
) : CoroutineDispatcher() {
    /**
     * Built once at construction from the constructor values; createScheduler can make a fresh one
     * with the same settings.
     */
    var coroutineScheduler = createScheduler()

    constructor(
            corePoolSize: Int = SchedulerDefaults.CORE_POOL_SIZE,
            maxPoolSize: Int = SchedulerDefaults.MAX_POOL_SIZE,
            schedulerName: String = "DefaultDispatcher"
    ) : this(corePoolSize, maxPoolSize, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, schedulerName)

    fun dispatchInternal(
            block: Runnable,
            context: CountedTask,
            tailDispatch: Boolean
    ) {
        try {
            coroutineScheduler.enqueue(block, context, tailDispatch)
        } catch (e: RejectedExecutionException) {
            // For the fallback, the block and context are first wrapped by the rejecting
            // scheduler's createTask; tailDispatch is not passed on.
            DefaultLoop.instance.enqueue(coroutineScheduler.createTask(block, context))
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            coroutineScheduler.enqueue(block)
        } catch (e: RejectedExecutionException) {
            DefaultLoop.instance.dispatch(context, block)
        }
    }

    open fun close() {
        coroutineScheduler.close()
    }

    fun createScheduler() =
            Scheduler2(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
}
