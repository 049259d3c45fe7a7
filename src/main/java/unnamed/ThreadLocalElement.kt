/*
 * A coroutine context element keyed by a ThreadLocalKey built from threadLocal; get and minusKey
 * match only that key. getState reads the thread's current value, installs this element's value,
 * and returns the old one. setState later writes a given state back. The two calls must come in
 * that order for the thread's prior value to be put back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : StateHolder<T> {

    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (this.key == key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    override fun setState(context: CoroutineContext, state: T) {
        threadLocal.set(state)
    }

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"

    override fun getState(context: CoroutineContext): T =  threadLocal.get().also { threadLocal.set(value) }
}
