package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A context key that also answers for its base element's key (ContinuationInterceptorElement): an
 * element found under the base key counts only if it casts to E.
 */
abstract class PolymorphicKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    private val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is PolymorphicKey<*, *>) baseKey.topmostKey else baseKey

    fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

    fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key
}
