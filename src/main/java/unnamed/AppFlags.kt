/*
 * Process-wide mutable flags and values, exposed to Java as static accessors, with no
 * synchronization around reads or writes.
 */
package unnamed

class AppFlags {
    companion object {
        @JvmStatic
        var isEnabled: Boolean = false

        @JvmStatic
        var code: String = ""

        @JvmStatic
        var isActive: Boolean = false

        @JvmStatic
        var isLoaded: Boolean = false

        @JvmStatic
        var ratio: Double = 0.0

        @JvmStatic
        var isVisible: Boolean = false
    }
}
