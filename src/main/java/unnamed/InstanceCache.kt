/*
 * Holds a string-keyed object map from PlatformTools.createMap, which clear() empties.
 */
package unnamed

class InstanceCache(_koin: DependencyContainer) {

  private val cache: MutableMap<String, Any> = PlatformTools.createMap()

  fun clear() {
    cache.clear()
  }

}
