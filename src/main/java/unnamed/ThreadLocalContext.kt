package unnamed

/**
 * Thread-local [LoopContext] holder.
 */
object ThreadLocalContext {
    private val threadLocal = ThreadLocal<LoopContext?>()

    fun get(): LoopContext? = threadLocal.get()

    /**
     * Creates the context at most once per thread and caches it. A null result is not stored, so
     * the next call tries again.
     */
    fun getOrCreate(): LoopContext? {
        return threadLocal.get() ?: ThreadLocalBuilder.createMainDispatcher()?.apply {
            threadLocal.set(this)
        }
    }

    fun clear() {
        threadLocal.set(null)
    }

    fun set(coroutineContext: LoopContext) {
        threadLocal.set(coroutineContext)
    }
}
