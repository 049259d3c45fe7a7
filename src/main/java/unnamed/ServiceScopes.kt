package unnamed

import android.app.Service

/**
 * Creates a new scope linked to this [Service].
 */
fun Service.createScope(override: Any? = null) = getKoin().createScope(
    getScopeId(),
    getScopeName(),
    override
)

/**
 * Returns the current scope of this [Service], if it exists.
 */
fun Service.getScopeOrNull() = getKoin().getScope(getScopeId())

/**
 * Lazily retrieves the scope of this [Service], creating it when missing.
 */
fun Service.serviceScope(): Lazy<Scope2> {
    return lazy {
        // Runs once, on first access. It reuses a scope already registered under this service's id
        // and creates one only if none exists.
        getScopeOrNull() ?: createScope()
    }
}
