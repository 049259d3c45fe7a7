package unnamed

interface StateHolder2 {
    /**
     * Registers a listener and also returns the current BootstrapContext, which may be null.
     */
    fun observeState(onChanged: (BootstrapContext?) -> Unit): BootstrapContext?

    fun dispose()

    fun setItems(items: List<ModuleBuilder?>)

    fun get(): StateValue
}
