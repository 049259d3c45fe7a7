package unnamed

/**
 * Holds every binding from configure(); loading this module registers all four network singletons.
 */
val appModule = module {
    configure()
}
