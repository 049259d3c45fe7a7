/*
 * Head of a circular node list that is always active and serves as its own list; with
 * CoroutineDebug enabled, its string lists the CancellableContinuationBase nodes in order.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class LockFreeListHead : DefaultPolicy(), ListState {
    override val isActive: Boolean get() = true

    override fun toString(): String = if (CoroutineDebug.isEnabled()) toStringWith("Active") else super.toString()

    fun toStringWith(tag: String): String = buildString {
        append("List{")
        append(tag)
        append("}[")
        var first = true
        // walk the nodes after the head until the walk comes back to it
        var node = next as LockFreeLinkedListNode
        while (node != this@LockFreeListHead) {
            // Other node kinds are skipped without a comma, so two such nodes a and b print as
            // List{Active}[a, b].
            if (node is CancellableContinuationBase<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.nextNode
        }
        append("]")
    }
    override val list: LockFreeListHead get() = this
}
