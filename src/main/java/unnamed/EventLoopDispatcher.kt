package unnamed

import java.util.concurrent.locks.LockSupport

/**
 * An [EventLoop] bound to its own [thread]; delayed tasks are handed over to [DefaultLoop].
 */
internal abstract class EventLoopDispatcher : EventLoop() {

    abstract val thread: Thread

    fun scheduleDelayed(delay: Long, task: DelayedTask) {

        // The shared default loop must never hand delayed tasks to itself.
        assert { this !== DefaultLoop.instance }

        DefaultLoop.instance.enqueueDelayed(delay, task)

    }

    fun wakeThread() {

        val thread = thread

        // The loop's own thread is the one running this call, so only other threads unpark it.
        if (Thread.currentThread() !== thread) {

            when (val eventLoop = currentEventLoop()) {

                null ->

                    // Nothing else handles the unparking, so the thread is unparked directly.
                    LockSupport.unpark(thread)

                else ->

                    eventLoop.unpark(thread)

            }

        }

    }

}
