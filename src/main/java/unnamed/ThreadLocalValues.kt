package unnamed

/**
 * Creates a [ThreadLocalValue] holding `value` for this thread local.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> ThreadLocal<T>.create(value: T): StateHolder<T> =
    ThreadLocalElement(value, this)
