/*
 * Resolves instances from the Koin container returned by PlatformTools.defaultContext(): inject
 * resolves at once by class, optional qualifier and parameters, and the lazy variants defer that
 * same call.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.ParametersHolder

object ObjectProvider {
    @JvmStatic
    fun <T> inject(
        clazz: Class<*>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?
    ): T = getKoin().resolve<T>(clazz.kotlin, qualifier, parameters)

    @JvmStatic
    fun getKoin() = PlatformTools.defaultContext().get()

    // The instance is resolved on first access.
    @JvmStatic
    fun <T> lazyInjectQualified(
        clazz: Class<*>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
    ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // In SYNCHRONIZED mode, concurrent first reads run the resolution once and share its
        // result; if it throws, the next access tries again.
        inject<T>(clazz, qualifier, parameters)
    }

    @JvmStatic
    fun <T> lazyInject(clazz: Class<*>): Lazy<T> = lazyInjectQualified<T>(clazz)
}
