/*
 * Finds a component's dependency container and default scope.
 */
package unnamed

import android.content.ComponentCallbacks

fun ComponentCallbacks.getDefaultScope(): Scope2 {
  // HasNavigator is checked first, so a class that is also a ScopeProvider gets its navigator.
  return when (this) {
    is HasNavigator -> navigator
    is ScopeProvider -> scope
    else -> getKoin().rootScope
  }
}

fun ComponentCallbacks.getKoin(): DependencyContainer {
  return (this as? ProviderHolder)?.provider ?: KoinManager.get()
}
