package unnamed

/**
 * Frames form a chain through callerFrame, which ends where it returns null.
 */
internal interface StackFrame {
    /**
     * Returns next stack frame or `null`.
     */
    public val callerFrame: StackFrame?

    /**
     * Returns stack trace element at this frame or `null`.
     */
    public val stackTraceElement: StackTraceElement?
}
