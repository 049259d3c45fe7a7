package unnamed

/**
 * A task the scheduler runs, with the [time] it was made at and the [countedTask] it reports to.
 */
abstract class ScheduledTask(
    @JvmField val time: Long,
    @JvmField val countedTask: CountedTask
) : Runnable
