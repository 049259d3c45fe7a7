/*
 * Holds a scope registry and an instance cache, each built with this container, and resolves types
 * through the root scope that the registry owns. Loaded modules are tracked so that close can
 * close them before the registry and the cache.
 */
package unnamed

import org.koin.core.parameter.ParametersDefinition
import kotlin.reflect.KClass

class DependencyContainer {

    val scopeRegistry = ScopeRegistry(this)
    val instanceRegistry = InstanceCache(this)
    var logger: AbstractLogger = NoOpLogger()

    private val loadedModules = HashSet<ModuleBuilder>()

    val rootScope: Scope2
        get() = scopeRegistry.rootScope

    fun close() {
        // The set is cleared after closing, so a second close does not close the same modules
        // again.
        loadedModules.forEach { module -> module.close(false) }
        loadedModules.clear()
        scopeRegistry.close()
        instanceRegistry.clear()
    }

    fun closeRootScope() {
        rootScope.close()
    }

    fun createScope(scopeId: String, qualifier: Qualifier, source: Any? = null): Scope2 {
        if (logger.isLevelEnabled(LogLevel.DEBUG)) logger.debug("!- create scope - id:'$scopeId' q:$qualifier")
        return scopeRegistry.createScope(scopeId, qualifier, source)
    }

    fun <T> resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T {
        return rootScope.get<T>(clazz, qualifier, parameters)
    }

    fun getScope(scopeId: String) = scopeRegistry.getScope(scopeId)

    fun loadModules(modules: List<ModuleBuilder>, allowOverride: Boolean = false) {
        loadedModules.addAll(modules)

        scopeRegistry.loadModules(modules)

        // With allowOverride the root scope is closed after the new modules are loaded.
        if (allowOverride) {
            closeRootScope()
        }
    }
}
