package unnamed

/** Told how a logout through PublicActivity.logout(callback) ended. */
interface LogoutCallback {
    fun onSuccess()

    fun onFailure()
}
