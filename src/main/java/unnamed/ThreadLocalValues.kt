package unnamed

/**
 * Creates a [ThreadLocalValue] holding `value` for this thread local.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> ThreadLocal<T>.create(value: T): ThreadLocalValue<T> =
    ThreadLocalValueImpl(value, this)
