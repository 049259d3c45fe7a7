/*
 * Definition that caches a single instance. createInstance resolves a value under a lock only when
 * none is cached, and later calls return the cached value. release passes the instance to the
 * onClose callback and then clears it, so the next call resolves a new one.
 */
package unnamed

class SingleInstanceDefinition<T>(koin: DependencyContainer, beanDefinition: ArgsBuilder<T>) : KoinDefinition<T>(koin, beanDefinition) {
    var instance: T? = null

    override fun createInstance(context: KoinContextHolder): T {
        PlatformTools.synchronized(this) {
            if (!hasInstance()) instance = resolveValue(context)
        }
        // Fails when resolution produced null, because null also means that nothing has been
        // created yet.
        return instance ?: error("Single instance created couldn't return value")
    }

    /**
     * Returning the cached value first means the superclass resolution runs only while instance is
     * null.
     */
    override fun resolveValue(context: KoinContextHolder): T =
        instance ?: super.resolveValue(context)

    override fun release() {
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    fun hasInstance(): Boolean = instance != null
}
