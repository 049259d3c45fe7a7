package unnamed

/**
 * What a scheduled task reports to when it ends (ScheduledTask, SchedulerDispatcher).
 */
interface CountedTask {
    /** Called once the task has run, even when it threw. */
    fun clear()
}
