package unnamed

import kotlin.LazyThreadSafetyMode

object ObjectProvider {
    @JvmStatic
    fun <T> inject(
        clazz: Class<*>,
        qualifier: e52?,
        parameters: (() -> b00)?
    ): T = getKoin().resolve<T>(clazz.kotlin, qualifier, parameters)

    /**
     * The container is looked up from the current context on every call.
     */
    @JvmStatic
    fun getKoin() = ContainerRegistry.currentContext().get()

    // The instance is resolved on first access.
    @JvmStatic
    fun <T> lazyInjectQualified(
        clazz: Class<*>,
        qualifier: e52? = null,
        parameters: (() -> b00)? = null
    ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first reads share one resolved instance instead of each
        // querying the container.
        inject<T>(clazz, qualifier, parameters)
    }

    @JvmStatic
    fun <T> lazyInject(clazz: Class<*>): Lazy<T> = lazyInjectQualified<T>(clazz)
}
