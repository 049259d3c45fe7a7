/*
 * Builds a new Version of 1, 5 and 21 on every call.
 */
package unnamed

internal object AppVersions {
    fun getVersion():Version{
        return Version(1,5,21)
    }
}
