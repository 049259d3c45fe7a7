/*
 * Holds a single dependency container behind a lock. `observeState` creates a bootstrap, registers
 * its core, runs the declaration and then starts it. `dispose` closes the container and clears it,
 * so a later start is allowed. `setItems` and `get` need a started container, and `get` throws
 * otherwise.
 */
package unnamed

import org.koin.core.error.KoinAppAlreadyStartedException

internal object KoinManager :
    StateHolder2 {
    private var koinApplication: DependencyContainer? = null

    ///
    /// Start a Koin Application
    ///
    override fun observeState(appDeclaration: AppDeclaration) =
        synchronized(this) {
            AppBootstrap.create().also {
                // Registering before running the declaration makes a second start fail before any
                // declaration code runs.
                setKoinApplication(it)
                it.appDeclaration()
                it.start()
            }
        }

    override fun dispose() =
        synchronized(this) {
            koinApplication?.close()
            koinApplication = null
        }

    ///
    /// load list of modules into current Koin instance
    ///
    override fun setItems(modules: List<ModuleBuilder>) =
        synchronized(this) {
            get().loadModules(modules)
        }

    private fun setKoinApplication(koinApplication: AppBootstrap) {
        // Only one container may be active at a time. It must be disposed before starting another.
        if (this.koinApplication != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        this.koinApplication = koinApplication.core
    }

    override fun get() =
        koinApplication ?: throw IllegalStateException("KoinApplication has not been started")
}
