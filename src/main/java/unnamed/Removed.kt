package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Pairs a LockFreeLinkedListNode with a marker saying it has been removed.
 */
class Removed(@JvmField val item: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$item]"
}
