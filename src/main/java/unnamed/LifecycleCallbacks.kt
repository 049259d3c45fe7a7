/*
 * Contract for create, start, resume, pause and destroy events.
 */
package unnamed

interface LifecycleCallbacks {
    fun onCreate()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onDestroy()
}
