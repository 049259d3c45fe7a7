package unnamed

/** A tap on a PopupAdView's ad: the action (or tip text) and the ad's id. */
interface ClickCallback {
    fun onResult(msg: String, adId: String)
}
