package unnamed

/**
 * Declares no members of its own; it only gives jz0 this name.
 */
interface AppLifecycleObserver : jz0 {
}
