/*
 * Runs a Runnable as a scheduled task, and clears its CountedTask afterwards.
 */
package unnamed

internal class ScheduledRunnableTask(
    @JvmField val runnable: Runnable, time: Long,
    countedTask: CountedTask
) : ScheduledTask(time, countedTask) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            // Because this is in finally, the CountedTask is cleared even when the runnable
            // throws.
            countedTask.clear()
        }
    }
    override fun toString(): String {
        return "Task[" + runnable.getClassName() + '@'.toString() + runnable.identityHashHex() + ", " + time + ", " + countedTask + ']'.toString()
    }
}
