package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode as ListNode

/**
 * Pairs a ListNode with a marker saying it has been removed.
 */
class Removed(@JvmField val item: ListNode) {
    override fun toString(): String = "Removed[$item]"
}
