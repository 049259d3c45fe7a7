/*
 * A lazy holder with no locking: the first read of value runs the initializer, caches the result
 * and drops the initializer. Serialisation writes an InitializedLazy holding the computed value in
 * its place.
 */
package unnamed

import java.io.Serializable

class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                // Clearing the initializer releases the lambda and anything it captured once the
                // value exists.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces initialisation before the object is written out.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}
