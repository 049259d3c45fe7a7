package unnamed

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The shared loop on its own daemon thread that runs the delayed tasks other event loops hand over.
 */
internal class DefaultLoop private constructor() : EventLoopDispatcher() {

    override lateinit var thread: Thread

    private val executor = ScheduledThreadPoolExecutor(1) { runnable ->
        Thread(runnable, "DefaultLoop").also { it.isDaemon = true; thread = it }
    }.apply { prestartCoreThread() }

    /** Runs [task] on this loop's thread once the tasks before it have run. */
    fun enqueue(task: Runnable) {
        executor.execute(task)
    }

    fun dispatch(context: CoroutineContext, block: Runnable) {
        enqueue(block)
    }

    /** Runs [task] on this loop's thread after [delay] milliseconds. */
    fun enqueueDelayed(delay: Long, task: DelayedTask) {
        executor.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmField
        val instance = DefaultLoop()
    }
}
