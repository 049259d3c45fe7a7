/*
 * Named sentinel objects; NO_DECISION is also exposed to Java as a static field.
 */
package unnamed

@JvmField
val NO_DECISION: Any = StringWrapper("NO_DECISION")

private val RETRY_ATOMIC: Any = StringWrapper("RETRY_ATOMIC")
