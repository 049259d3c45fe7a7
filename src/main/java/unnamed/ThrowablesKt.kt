package unnamed

/**
 * Adds [exception] to the suppressed exceptions of this throwable, unless both are the same instance.
 */
fun Throwable.addSuppressedThrowable(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the same
    // instance is skipped.
    if (this !== exception) SuppressionStrategy.addSuppressed(this, exception)
}
