/*
 * Computes a value once, on first access, and shares it safely across threads without a lock:
 * concurrent callers may each run the initializer, but a compare-and-set keeps only the first
 * result.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class LazyValue2<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // 欄位名稱需與 valueUpdater 依名稱查找的欄位一致
    @Volatile
    private var o: Any? = UninitializedValue

    /**
     * Serialization stores an already-initialized wrapper, which forces the value to be computed
     * first.
     */
    private fun writeReplace(): Any = InitializedLazy(value)

    override fun isInitialized(): Boolean = o !== UninitializedValue

    override val value: T
        get() {
            val lValue2: Any? = o
            if (lValue2 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return lValue2 as T
            }

            var initializer = initializer

            if (initializer != null) {
                val init = initializer()

                // 只有第一個成功寫入的值會被採用
                if (valueUpdater.compareAndSet(this, UninitializedValue, init)) {
                    // The initializer is cleared only after o is set, so a thread that reads a
                    // null initializer falls through to an o that is already filled.
                    this.initializer = null
                    return init
                }

            }

            @Suppress("UNCHECKED_CAST")
            return o as T
        }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private companion object {
        val valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LazyValue2::class.java, Any::class.java, "o")
    }
}
