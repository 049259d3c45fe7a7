package unnamed

/**
 * A task an event loop runs once its delay is over (EventLoopDispatcher.scheduleDelayed).
 */
abstract class DelayedTask : Runnable
