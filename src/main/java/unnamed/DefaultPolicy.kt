/*
 * A list node whose isRemoved is always false, for subclasses to build on.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

open class DefaultPolicy : LockFreeLinkedListNode() {
    override val isRemoved: Boolean
        get() = false
}
