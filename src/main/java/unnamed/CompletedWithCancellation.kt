package unnamed

/**
 * A result paired with the handler to run if it gets cancelled.
 */
class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
) {
    /**
     * onCancellation is compared with its own equals, which for most lambdas means identity.
     */
    override fun equals(other: Any?): Boolean = 
        this === other || (other is CompletedWithCancellation && result == other.result && onCancellation == other.onCancellation)
    /**
     * Uses the same two fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int = 31 * (result?.hashCode() ?: 0) + onCancellation.hashCode()
    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
