/*
 * Context key for a ThreadLocalElement; data-class equality makes keys that wrap the same
 * ThreadLocal equal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
