/*
 * Keeps one CoroutineContext2 per thread: getOrCreate builds and stores one on first use, and
 * clear drops it so that the next getOrCreate builds a new one.
 */
package unnamed

/**
 * Thread-local [CoroutineContext2] holder.
 */
object ThreadLocalContext {
    private val threadLocal = ThreadLocal<CoroutineContext2?>()

    fun get(): CoroutineContext2? = threadLocal.get()

    fun getOrCreate(): CoroutineContext2? {
        return threadLocal.get() ?: CoroutineContext2()?.apply {
            threadLocal.set(this)
        }
    }

    fun clear() {
        threadLocal.set(null)
    }

    fun set(coroutineContext: CoroutineContext2) {
        threadLocal.set(coroutineContext)
    }
}
