package unnamed

/**
 * The app's fixed settings: the site it talks to (from ApiUrls, so the app.siteUrl setting moves
 * both), the environment it was built for and its application id.
 */
object AppConfig {
    /** Opened by the default text banner that invites employers to post jobs. */
    @JvmField
    val url: String = ApiUrls.siteUrl

    @JvmField
    val environment: String = "production"

    @JvmField
    val apiDomain: String = ApiUrls.apiBaseUrl

    @JvmField
    val appId: String = "tw.com.fenrilor"
}
