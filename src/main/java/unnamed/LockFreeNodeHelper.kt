package unnamed

val CONDITION_FALSE: Any = iv2("CONDITION_FALSE")

private val LIST_EMPTY: Any = iv2("LIST_EMPTY")

// Unwraps a wrapped node, otherwise treats the value itself as the node.
fun Any?.asNode(): LockFreeLinkedListNode = (this as? oc2)?.a ?: this as LockFreeLinkedListNode
