package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Platform helpers of the container: class names, thread-safe maps, the default context, lazy mode
 * and locking.
 */
internal object PlatformTools {
    fun getClassName(kClass: KClass<*>): String = kClass.java.name

    fun <K, V> createMap(): MutableMap<K, V> = ConcurrentHashMap()

    /**
     * The context that holds the started container.
     */
    fun defaultContext(): StateHolder2 = KoinManager

    fun defaultLazyMode(): LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED

    inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)
}
