package unnamed

import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * A scope of the container: resolves the definitions declared for its qualifier, and those of the
 * root scope when it has none of its own.
 */
class Scope2(
    val scopeQualifier: Qualifier,
    val id: String,
    val isRoot: Boolean,
    private val koin: DependencyContainer,
    val source: Any? = null
) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: KClass<*>, qualifier: Qualifier? = null, parameters: ParametersDefinition? = null): T {
        val definition = koin.scopeRegistry.findDefinition(clazz, qualifier, scopeQualifier)
            ?: if (isRoot) {
                throw NoBeanDefFoundException("No definition found for class:'${clazz.getFullName()}' q:'$qualifier'")
            } else {
                return koin.rootScope.get(clazz, qualifier, parameters)
            }
        val context = KoinContextHolder(koin, this, parameters?.invoke() ?: ParametersHolder())
        return definition.createInstance(context) as T
    }

    /**
     * Drops the instances held for this scope's definitions; a scope other than the root also
     * leaves the registry.
     */
    fun close() {
        koin.scopeRegistry.releaseDefinitions(scopeQualifier)
        if (!isRoot) koin.scopeRegistry.deleteScope(this)
    }

    override fun toString(): String = "['$id']"
}
