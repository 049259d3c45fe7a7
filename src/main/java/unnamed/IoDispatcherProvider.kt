/*
 * Supplier2 whose dataSource always returns EmptyCoroutineContext, a context with no elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object IoDispatcherProvider : Supplier2 {

    override val dataSource: CoroutineContext
        get() = EmptyCoroutineContext
}
