package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

val CONDITION_FALSE: Any = StringWrapper("CONDITION_FALSE")

private val LIST_EMPTY: Any = StringWrapper("LIST_EMPTY")

// Unwraps a wrapped node, otherwise treats the value itself as the node.
fun Any?.asNode(): LockFreeLinkedListNode = (this as? Removed)?.item ?: this as LockFreeLinkedListNode
