package unnamed

/**
 * Build constants read by Version.current.
 */
internal object BuildConfig {
    val version: Version get() = AppVersions.getVersion()
}
