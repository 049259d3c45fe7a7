/*
 * Creates the main coroutine dispatcher from a factory and turns any failure into a
 * MissingMainDispatcher that carries the cause and the factory's hint. Because diagnosticsEnabled
 * is fixed to true, createDiagnostic returns that object every time, and the throwing path after
 * it runs only if the flag is false.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

internal object MainDispatcherChecks {
    private val diagnosticsEnabled: Boolean = true

    fun createDiagnostic(cause: Throwable? = null, hint: String? = null): MissingMainDispatcher {
        if (diagnosticsEnabled) {
            return MissingMainDispatcher(cause, hint)
        }
        // With diagnostics off, the original cause is rethrown when present; otherwise the generic
        // missing-module error is thrown.
        cause?.let { throw cause }
        missingMainDispatcher()
    }
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun missingMainDispatcher(): Nothing =
        throw IllegalStateException(
            "Module with the Main dispatcher is missing. " +
                    "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                    "and ensure it has the same version as 'kotlinx-coroutines-core'"
        )

    fun createMainDispatcher(dispatcher: MainDispatcherFactory, allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        return try {
            dispatcher.createDispatcher(allFactories)
        } catch (cause: Throwable) {
            // Any Throwable from the factory, errors included, is caught and returned as a
            // diagnostic dispatcher instead of propagating.
            createDiagnostic(cause, hint = dispatcher.hintOnError())
        }
    }
}
