package unnamed

/**
 * How a suppressed exception is attached to its cause (ThrowablesKt).
 */
internal object SuppressionStrategy {
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
