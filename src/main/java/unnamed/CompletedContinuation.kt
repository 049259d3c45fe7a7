/*
 * Holds the result of a completed continuation with its optional cancel handlers and cause;
 * invokeHandlers passes the cause with each handler that is set to the given continuation's m and
 * p.
 */
package unnamed


/**
 * As a data class, equality and copy cover all five fields, and only a non-null cancelCause makes
 * it count as cancelled.
 */
internal data class CompletedContinuation(
    @JvmField public val result: Any?, //执行结果
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null, //cancel回调
    @JvmField public val idempotentResume: Any? = null, //幂等恢复
    @JvmField public val cancelCause: Throwable? = null //取消原因
) {
    public val isCancelled: Boolean get() = cancelCause != null //是否已经取消

    /**
     * Invokes cancellation handlers.
     * 调用取消回调
     */
    public fun invokeHandlers(cont: pg<*>, cause: Throwable) {
        // 调用 [cancelHandler]
        cancelHandler?.let { cont.m(it, cause) }
        // 调用 [onCancellation]
        onCancellation?.let { cont.p(it, cause) }
    }
}
