package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Reads the main dispatcher factories straight from their META-INF/services files, without
 * [java.util.ServiceLoader]'s lazy lookup.
 */
internal object FastServiceLoader {

    fun loadMainDispatcherFactory(): List<MainDispatcherFactory> {
        val service = MainDispatcherFactory::class.java
        val loader = service.classLoader
        // Each services file lists one class name a line; '#' starts a comment.
        val names = loader.getResources("META-INF/services/${service.name}").asSequence()
            .flatMap { url -> url.openStream().bufferedReader().use { it.readLines() } }
            .map { it.substringBefore('#').trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        return names.map { service.cast(Class.forName(it, false, loader).getDeclaredConstructor().newInstance()) }.toList()
    }
}
