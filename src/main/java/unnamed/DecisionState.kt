package unnamed

@JvmField
val NO_DECISION: Any = iv2("NO_DECISION")

private val RETRY_ATOMIC: Any = iv2("RETRY_ATOMIC")
