package unnamed

/**
 * Base of the event loops that run on a thread (EventLoopDispatcher, ThreadOwner).
 */
abstract class EventLoop : CoroutineContext2
