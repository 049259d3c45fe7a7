/*
 * Reads loginKey and mid from the "loginData" preferences; the user counts as logged in only when
 * both are non-empty, and one shared instance is created lazily under a lock.
 */
package unnamed

class LoginStore {
    val loginKey: String by PreferenceProperty("loginData", "loginKey", "")
    val mid: String by PreferenceProperty("loginData", "mid", "")

    val isLoggedIn: Boolean
        get() = loginKey != "" && mid != ""

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginStore()
        }

        val instance: LoginStore by lazyInstance
    }
}
