package unnamed

import kotlinx.coroutines.Job

/**
 * Declares no members of its own; it only gives Job this name.
 */
interface AppLifecycleObserver : Job {
}
