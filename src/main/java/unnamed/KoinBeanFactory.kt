/*
 * createInstance delegates to resolveValue, and release calls the definition's onClose callback,
 * if set, with null.
 */
package unnamed

internal class KoinBeanFactory<T : Any?>(
    koin: DependencyContainer,
    beanDefinition: ArgsBuilder<T>
    ) : KoinDefinition<T>(koin, beanDefinition) {

    override fun createInstance(context: KoinContextHolder): T = resolveValue(context)

    override fun release() {
        beanDefinition.callbacks.onClose?.invoke(null)
    }
}
