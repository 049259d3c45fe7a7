/*
 * Declares a supplier of one CoroutineContext, read through its dataSource property.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Supplier2 {
    val dataSource: CoroutineContext
}
