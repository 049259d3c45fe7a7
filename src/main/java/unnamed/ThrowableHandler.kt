/*
 * Linked-list node that also serves as a Throwable callback; subclasses implement both invoke and
 * onError.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class ThrowableHandler : LockFreeLinkedListNode(), Function1<Throwable, Unit> {
    abstract fun onError(throwable: Throwable)
}
