/*
 * Koin module whose bindings all come from the configure extension.
 */
package unnamed

import org.koin.dsl.module

val appModule = module {
    configure()
}
