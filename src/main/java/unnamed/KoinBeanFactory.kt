package unnamed

internal class KoinBeanFactory<T : Any?>(
    koin: DependencyContainer,
    beanDefinition: ArgsBuilder<T>
    ) : KoinDefinition<T>(koin, beanDefinition) {

    /**
     * Builds a new instance on every invoke, and nothing is cached here.
     */
    override fun invoke(context: KoinContextHolder): T = create(context)

    /**
     * The close callback receives null because no instance is held.
     */
    override fun onClose() {
        beanDefinition.callbacks.onClose?.invoke(null)
    }
}
