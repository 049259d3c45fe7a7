package unnamed

internal class ScheduledRunnableTask(
    @JvmField val runnable: Runnable, time: Long,
    countedTask: CountedTask
) : ScheduledTask(time, countedTask) {
    /**
     * countedTask is cleared even when runnable throws. The exception still propagates.
     */
    override fun run() {
        try {
            runnable.run()
        } finally {
            countedTask.clear()
        }
    }
    override fun toString(): String {
        return "Task[" + getClassName(runnable) + '@'.toString() + identityHashHex(runnable) + ", " + time + ", " + countedTask + ']'.toString()
    }
}
