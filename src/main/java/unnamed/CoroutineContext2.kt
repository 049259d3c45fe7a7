package unnamed

/**
 * An event loop: what a thread's loop context is (ThreadLocalContext) and what CoroutineContext2()
 * makes for the calling thread.
 */
interface CoroutineContext2
