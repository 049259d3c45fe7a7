/*
 * Picks the main dispatcher once, when the object is first used. It looks for factories with
 * either the fast loader or the standard ServiceLoader, as the fast.service.loader system property
 * decides, with true as the default. fastServiceLoader is declared first because the initializer
 * of dispatcher reads it.
 */
package unnamed

import java.util.ServiceLoader

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Loads the main dispatcher from the [MainDispatcherFactory] with the highest load priority.
 */
internal object MainDispatcherLoader {

    @JvmField
    val fastServiceLoader = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories: List<MainDispatcherFactory> =
                if (fastServiceLoader) {
                    FastServiceLoader.loadMainDispatcherFactory()
                } else {
                    ServiceLoader.load(
                        MainDispatcherFactory::class.java,
                        MainDispatcherFactory::class.java.classLoader
                    ).iterator().asSequence().toList()
                }
            // An empty list, a null from the create step, or any throwable while loading each
            // produces a diagnostic dispatcher instead of an exception. The factory with the
            // highest priority is passed along with the full list.
            if (factories.isEmpty()) MainDispatcherChecks.createDiagnostic() else {
                factories.maxByOrNull { it.loadPriority }?.let { MainDispatcherChecks.createMainDispatcher(it, factories) }
                    ?: MainDispatcherChecks.createDiagnostic()
            }

        } catch (e: Throwable) {
            MainDispatcherChecks.createDiagnostic(e)
        }
    }
}
