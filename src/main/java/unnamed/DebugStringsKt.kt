package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns a simple class name of the object without calling [Object.toString] or [Object.hashCode].
 */
internal fun Any.getClassName(): String = this::class.java.simpleName

internal fun Any.identityHashHex(): String = Integer.toHexString(System.identityHashCode(this))

internal fun Continuation<*>.toStringSafe(): String {
    // Its own toString is used as is.
    if (this is DispatchedContinuation<*>) return this.toString()
    // If toString throws, falls back to the class name and identity hash.
    return runCatching { "$this@${identityHashHex()}" }.getOrElse { "${this::class.java.name}@${identityHashHex()}" }
}
