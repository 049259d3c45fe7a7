package unnamed

import com.facebook.FacebookException
import com.facebook.FacebookSdk
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A bounded executor that limits concurrent task execution and keeps pending tasks in a
 * circular linked list to support moving tasks to the front and task cancellation.
 *
 * @property maxConcurrent The maximum number of tasks allowed to run simultaneously.
 * @property executor The underlying Java Executor used to execute tasks.
 */
class ThrottledExecutor @JvmOverloads constructor(
    private val maxConcurrent: Int = DEFAULT_CAPACITY,
    private val executor: Executor = FacebookSdk.getExecutor()
) {
    /**
     * Guards head, tail and activeCount; every list change happens while holding it.
     */
    private val lock = ReentrantLock()
    /**
     * First node of the circular list of pending tasks, or null when none are waiting.
     */
    private var head: TaskNode? = null
    /**
     * Circular list of tasks handed to the executor and not yet finished.
     */
    private var tail: TaskNode? = null
    private var activeCount = 0

    /**
     * Submits a task to the queue.
     *
     * @param task The task to execute.
     * @param addToFront If true, the task is placed at the front of the pending queue; otherwise at its end.
     * @return A [TaskHandle] to manage the lifecycle of this specific task.
     */
    @JvmOverloads
    fun enqueue(task: Runnable, addToFront: Boolean = true): TaskHandle {
        val node = TaskNode(task)
        lock.withLock {
            // appendTo returns the new head: the new node when adding to the front or the list was
            // empty, else the old head.
            head = node.appendTo(head, addToFront)
        }
        // Runs after the lock is released; starts at most one pending task if a slot is free.
        drain()
        return node
    }

    // Frees the slot of a finished task and starts the next pending task if a slot is available
    private fun dispatch(completedNode: TaskNode?) {
        lock.lock()
        completedNode?.let {
            tail = it.remove(tail)
            activeCount--
        }

        // Each call starts at most one task, so each finished task frees exactly one slot for the
        // next pending one.
        val nextTask: TaskNode? = if (activeCount < maxConcurrent) {
            head?.also {
                head = it.remove(head)
                // The node moves from the pending list to the running list. isDequeued then makes
                // cancel and moveToFront do nothing.
                tail = it.appendTo(tail, false)
                activeCount++
                it.isDequeued = true
            }
        } else {
            null
        }
        lock.unlock()
        // Submitted after unlock, so other threads are not blocked while the executor accepts the
        // task.
        nextTask?.let { runTask(it) }
    }

    private fun runTask(node: TaskNode) {
        executor.execute {
            try {
                node.task.run()
            } finally {
                // In finally so the slot is freed and the queue advances even when the task
                // throws.
                dispatch(node)
            }
        }
    }

    private fun drain() = dispatch(null)

    /**
     * A node in the doubly-linked list representing a pending task.
     */
    private inner class TaskNode(val task: Runnable) : TaskHandle {
        var prev: TaskNode? = null

        var next: TaskNode? = null

        var isDequeued = false

        /**
         * Inserts this node before [node], i.e. at the end of the circular list.
         *
         * @return This node if the list was empty or [addToFront] is true, otherwise the existing head.
         */
        fun appendTo(node: TaskNode?, addToFront: Boolean): TaskNode {
            // A node must be detached before insertion; inserting a linked node throws
            // FacebookException.
            validate(next == null)
            validate(prev == null)
            if (node == null) {
                prev = this; next = this; return this
            }
            next = node
            // Splices this node between node.prev and node; in a circular list that is the end.
            prev = node.prev
            prev?.next = this
            // prev?.next is this node at this point.
            next?.prev = prev?.next
            return if (addToFront) this else node
        }

        /**
         * Removes this node from the list.
         *
         * @return The new head of the list, or null if the list became empty.
         */
        fun remove(node: TaskNode?): TaskNode? {
            validate(next != null)
            validate(prev != null)
            // Removing the head makes next the new head, or null if this was the only node (next
            // points to itself).
            val newHead = if (node === this) next.takeIf { it !== this } else node
            prev?.next = next
            next?.prev = prev
            // Clearing links lets the node pass appendTo's checks and be inserted again.
            next = null
            prev = null
            return newHead
        }

        override fun moveToFront() {
            lock.withLock {
                if (!isDequeued) {
                    // Remove and re-insert happen under one lock hold, so dispatch never sees the
                    // node detached.
                    head = remove(head)
                    head = appendTo(head, true)
                }
            }
        }

        override fun cancel(): Boolean {
            lock.withLock {
                if (!isDequeued) {
                    // Only a pending node is removed; a running or finished task returns false.
                    head = remove(head)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Interface for interacting with a queued task.
     */
    interface TaskHandle {
        /**
         * Moves the task to the front of the pending queue if it hasn't started yet.
         */
        fun moveToFront()

        /**
         * Cancel the task if it hasn't started yet.
         * @return true if the task was successfully cancelled, false otherwise.
         */
        fun cancel(): Boolean
    }

    companion object {
        /**
         * Up to 8 tasks run at once when no limit is given.
         */
        private const val DEFAULT_CAPACITY = 8

        private fun validate(condition: Boolean) {
            if (!condition) {
                throw FacebookException("Validation failed")
            }
        }
    }
}
