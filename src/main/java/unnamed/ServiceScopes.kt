package unnamed

import android.app.Service

/**
 * Creates a new scope linked to this [Service].
 */
fun Service.createScope(override: Any? = null) = getKoin().createScope(
    ScopeUtils.getScopeId(this),
    ScopeUtils.getScopeName(this),
    override
)

/**
 * Returns the current scope of this [Service], if it exists.
 */
fun Service.getScopeOrNull() = getKoin().getScopeOrNull(ScopeUtils.getScopeId(this))

/**
 * Lazily retrieves the scope of this [Service], creating it when missing.
 */
fun Service.serviceScope(): Lazy<Scope> {
    return lazy {
        // Runs once, on first access. It reuses a scope already registered under this service's id
        // and creates one only if none exists.
        getScopeOrNull() ?: createScope()
    }
}
