/*
 * Caches the class name that PlatformTools.getClassName returns for each KClass. getFullName reads
 * the map first and calls saveCache only on a miss.
 */
package unnamed

import kotlin.reflect.KClass

internal val typeNameCache: MutableMap<KClass<*>, String> = PlatformTools.createMap()

internal fun KClass<*>.getFullName(): String = typeNameCache[this] ?: saveCache()

internal fun KClass<*>.saveCache(): String {
  val fullyQualifiedName = PlatformTools.getClassName(this)
  typeNameCache[this] = fullyQualifiedName
  return fullyQualifiedName
}
