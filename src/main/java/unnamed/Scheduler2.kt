package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The worker pool of a SchedulerDispatcher: daemon threads named after [schedulerName] over one
 * task queue. A closed pool rejects tasks with a RejectedExecutionException.
 */
class Scheduler2(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String
) {
    private val workerCount = AtomicInteger()

    // The queue has no bound, so the pool keeps to its core size.
    private val pool = ThreadPoolExecutor(
        corePoolSize, maxOf(corePoolSize, maxPoolSize), idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
        LinkedBlockingQueue()
    ) { runnable ->
        Thread(runnable, "$schedulerName-worker-${workerCount.incrementAndGet()}").apply { isDaemon = true }
    }

    fun createTask(block: Runnable, countedTask: CountedTask): ScheduledTask =
        ScheduledRunnableTask(block, System.nanoTime(), countedTask)

    /**
     * Runs [block] on a worker as a task reporting to [countedTask]; with one shared queue a tail
     * dispatch queues like any other.
     */
    fun enqueue(block: Runnable, countedTask: CountedTask, tailDispatch: Boolean) {
        pool.execute(createTask(block, countedTask))
    }

    fun enqueue(block: Runnable) {
        pool.execute(block)
    }

    fun close() {
        pool.shutdown()
    }
}
