package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Platform helpers of the container: class names and thread-safe maps.
 */
internal object PlatformTools {
    fun getClassName(kClass: KClass<*>): String = kClass.java.name

    fun <K, V> createMap(): MutableMap<K, V> = ConcurrentHashMap()
}
