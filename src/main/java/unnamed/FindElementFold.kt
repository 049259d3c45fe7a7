/*
 * Fold step that keeps the first StateHolder met in a coroutine context, or null if none appears.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object FindElementFold : (StateHolder<*>?, CoroutineContext.Element) -> StateHolder<*>? {
    override operator fun invoke(found: StateHolder<*>?, element: CoroutineContext.Element): StateHolder<*>? =
        found ?: (element as? StateHolder<*>)
}
