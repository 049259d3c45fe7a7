/*
 * Runs coroutine blocks on an executor. When the executor rejects a task, the dispatcher cancels
 * the coroutine's context and dispatches the block on Dispatchers.IO instead. Equality and hashing
 * use the identity of the underlying executor.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ExecutorCoroutineDispatcher

@Suppress("DEPRECATION")
internal abstract class ExecutorDispatcher : ExecutorCoroutineDispatcher() {

    internal fun closeExecutor() {
        ExecutorCancelPolicy.trySetRemoveOnCancelPolicy(executor)
    }

    /**
     * Only an ExecutorService can be shut down; any other Executor is left running.
     */
    override fun close() {
        val e = executor as? ExecutorService
        e?.shutdown()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            val executor = this.executor
            // Uses the block returned by the installed time source when present, else the block itself.
            executor.execute(currentEventLoop()?.wrapTask(block) ?: block)
        } catch (e: RejectedExecutionException) {
            // The current event loop is flushed before the context is cancelled and the block is
            // rerouted.
            currentEventLoop()?.let {
                it.flush()
            }
            handleRejectedTask(context, e)
            // Fall back to another dispatcher once the executor refuses the task
            Dispatchers.IO.dispatch(context, block)
        }
    }

    private fun handleRejectedTask(context: CoroutineContext, e: RejectedExecutionException) {
        context.cancel(createCancellationException("The task was rejected", e))
    }

    /**
     * Two dispatchers wrapping the same executor instance compare equal, which matches the
     * identityHashCode used in hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString() = executor.toString()
}
