package unnamed

/**
 * Creates a new instance of [CoroutineContext2]
 * bound to the calling thread.
 */
public fun CoroutineContext2(): CoroutineContext2 = ThreadHolder(Thread.currentThread())
