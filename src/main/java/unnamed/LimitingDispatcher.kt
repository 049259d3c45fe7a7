package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Runs at most [parallelism] blocks at a time on [dispatcher]; the others wait in a queue until a
 * running one ends ([clear]).
 */
internal class LimitingDispatcher(
    private val dispatcher: SchedulerDispatcher,
    private val parallelism: Int,
    private val name: String?,
    private val taskMode: Int
) : AbstractDispatcher(), CountedTask {

    private val queue = ConcurrentLinkedQueue<Runnable>()

    private val inFlight = AtomicInteger()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        var task = block
        while (true) {
            if (inFlight.incrementAndGet() <= parallelism) {
                dispatcher.dispatchInternal(task, this, false)
                return
            }
            queue.add(task)
            // Over the limit: the task waits, unless a running one ended meanwhile and left a free
            // slot, in which case a queued task takes it.
            if (inFlight.decrementAndGet() >= parallelism) return
            task = queue.poll() ?: return
        }
    }

    override fun clear() {
        // The ended task's slot goes straight to the next queued one.
        val next = queue.poll()
        if (next != null) {
            dispatcher.dispatchInternal(next, this, true)
            return
        }
        inFlight.decrementAndGet()
        // A task queued between the poll and the decrement would wait for nothing.
        val queued = queue.poll() ?: return
        dispatch(EmptyCoroutineContext, queued)
    }

    override fun toString(): String = name ?: "${super.toString()}[dispatcher = $dispatcher]"
}
