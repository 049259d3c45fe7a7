package unnamed

import org.koin.core.context.loadKoinModules

/**
 * Reading the lazy value loads the modules at most once. Later calls return without reloading.
 */
fun initialize() = initializer.value

fun start() {
    initialize()
}

// loads the Koin modules once, on first access
internal val initializer: Lazy<Unit> = lazy {
    loadKoinModules(
        listOf(
            appModule,
            viewModelModule,
            repositoryModule,
            networkModule
        )
    )
}
