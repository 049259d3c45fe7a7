package unnamed

import kotlin.coroutines.CoroutineContext

object FindElementFold : (ThreadLocalValue<*>?, CoroutineContext.Element) -> ThreadLocalValue<*>? {
    /**
     * Keeps the first thread-local element found and ignores any later ones.
     */
    override operator fun invoke(found: ThreadLocalValue<*>?, element: CoroutineContext.Element): ThreadLocalValue<*>? =
        found ?: (element as? ThreadLocalValue<*>)
}
