/*
 * Subclasses choose how createInstance reuses instances. resolveValue runs the stored definition
 * with the context's scope and parameters, logs at debug level, and turns any Exception into
 * InstanceCreationException, keeping the cause.
 */
package unnamed

import org.koin.core.error.InstanceCreationException

/**
 * Gives the instances of one definition (KoinBeanFactory: a new one each time;
 * SingleInstanceDefinition: one kept).
 */
abstract class KoinDefinition<T>(private val koin: DependencyContainer, val beanDefinition: ArgsBuilder<T>) {
    abstract fun createInstance(context: KoinContextHolder): T

    open fun resolveValue(context: KoinContextHolder): T {
        if (koin.logger.isLevelEnabled(LogLevel.DEBUG)) koin.logger.debug("| create instance for ${beanDefinition.primaryType}")
        try {
            // Only Exception is caught, so an Error such as StackOverflowError passes through
            // unwrapped and unlogged.
            return beanDefinition.definition(context.scope, context.parameters)
        } catch (e: Exception) {
            koin.logger.error("Instance creation error : could not create instance for ${beanDefinition.primaryType}: $e")
            throw InstanceCreationException("Could not create instance for ${beanDefinition.primaryType}", e)
        }
    }

    abstract fun release()
}
