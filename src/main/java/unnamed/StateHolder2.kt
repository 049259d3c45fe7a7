package unnamed

interface StateHolder2 {
    /**
     * Starts an application configured by the block and returns it.
     */
    fun observeState(onChanged: AppDeclaration): AppBootstrap?

    fun dispose()

    fun setItems(items: List<ModuleBuilder>)

    fun get(): DependencyContainer
}
