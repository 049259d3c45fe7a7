/*
 * A provider holder that also exposes its own scope.
 */
package unnamed

interface ScopeProvider : ProviderHolder {
    val scope: Scope2
}
