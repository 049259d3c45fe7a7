/*
 * Keeps live scopes by id and indexes definitions by type, qualifier and scope qualifier.
 * loadModules fills the index, and findDefinition reads it with the same three parts. createScope
 * and, once, createRootScope add scopes, which getScope finds by id. close shuts every scope,
 * releases each definition and empties all stores.
 */
package unnamed

import org.koin.core.error.ScopeAlreadyCreatedException
import kotlin.reflect.KClass

/**
 * The container's scopes and the definitions its loaded modules declare.
 */
class ScopeRegistry(private val koin: DependencyContainer) {
    /**
     * Holds the scope qualifiers seen so far. createScope checks it only to log a scope qualifier
     * that no definition or earlier scope has brought in.
     */
    private val scopeQualifiers = HashSet<Qualifier>()
    private val scopes = PlatformTools.createMap<String, Scope2>()
    private val definitions = PlatformTools.createMap<String, KoinDefinition<*>>()
    private var root: Scope2? = null

    val rootScope: Scope2
        get() = root ?: error("No root scope: the container was not initialized")

    fun prepareRootScope() {
        scopeQualifiers.add(ROOT_QUALIFIER)
    }

    fun createRootScope() {
        // Later calls keep the first root. The root is stored under its id, so a later createScope
        // with that id throws.
        if (root == null) root = addScope(Scope2(ROOT_QUALIFIER, ROOT_ID, true, koin))
    }

    fun createScope(scopeId: String, qualifier: Qualifier, source: Any?): Scope2 {
        if (scopeQualifiers.add(qualifier)) koin.logger.info("Warning: Scope '$qualifier' not defined. Creating it")
        // A duplicate id still leaves the qualifier registered, because the registration happens
        // first.
        if (scopes.containsKey(scopeId)) throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
        return addScope(Scope2(qualifier, scopeId, false, koin, source))
    }

    private fun addScope(scope: Scope2): Scope2 {
        scopes[scope.id] = scope
        return scope
    }

    fun getScope(scopeId: String): Scope2? = scopes[scopeId]

    fun deleteScope(scope: Scope2) {
        scopes.remove(scope.id)
    }

    /**
     * Indexes each definition of a module not yet loaded under its type and each bound type; a
     * later module's definition replaces an earlier one of the same key.
     */
    fun loadModules(modules: List<ModuleBuilder>) {
        modules.filter { !it.isLoaded }.forEach { module ->
            module.definitions.forEach { definition ->
                val bean = definition.beanDefinition
                scopeQualifiers.add(bean.scopeQualifier)
                (listOf(bean.primaryType) + bean.getBindings()).forEach { type ->
                    definitions[indexKey(type, bean.qualifier, bean.scopeQualifier)] = definition
                }
            }
            module.close(true)
        }
    }

    fun findDefinition(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): KoinDefinition<*>? =
        definitions[indexKey(clazz, qualifier, scopeQualifier)]

    fun releaseDefinitions(scopeQualifier: Qualifier) {
        // toSet makes a definition indexed under several types release only once.
        definitions.values.toSet().filter { it.beanDefinition.scopeQualifier == scopeQualifier }.forEach { it.release() }
    }

    fun close() {
        // A copy is iterated, so a scope that removes itself from the map while closing does not
        // disturb the loop.
        scopes.values.toList().forEach { it.close() }
        definitions.values.toSet().forEach { it.release() }
        scopes.clear()
        definitions.clear()
        scopeQualifiers.clear()
        root = null
    }

    /**
     * For a class with full name a.B, no qualifier and the root scope, the key is a.B::_root_. A
     * null qualifier leaves the middle part empty.
     */
    private fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        "${clazz.getFullName()}:${qualifier?.value ?: ""}:${scopeQualifier.value}"

    private companion object {
        const val ROOT_ID = "_root_"
        val ROOT_QUALIFIER: Qualifier = StringValue(ROOT_ID)
    }
}
