/*
 * Looks up a JobSubmitService once: from the holder's own scope when it is a ScopeProvider,
 * otherwise from the root scope.
 */
package unnamed

class KoinResolver : ProviderHolder {
    /**
     * The lookup runs on the first resolveService call; later calls return the cached instance.
     */
    private val lazyService by lazy(PlatformTools.defaultLazyMode()) {
        val holder: ProviderHolder = this
        val scope = when (holder) {
            is ScopeProvider -> holder.scope
            else -> holder.provider.scopeRegistry.rootScope
        }
        scope.get<JobSubmitService>(JobSubmitService::class)
    }

    fun resolveService(): JobSubmitService {
        return lazyService
    }
}
