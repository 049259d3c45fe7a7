package unnamed

import kotlinx.coroutines.Job as jz0

/**
 * Declares no members of its own; it only gives jz0 this name.
 */
interface AppLifecycleObserver : jz0 {
}
