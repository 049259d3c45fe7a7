/*
 * Drives the main tab screen's startup: initialize tells the view to confirm, picks the tab from
 * the stored user mode, then asks Firebase Dynamic Links to resolve the launch intent when the
 * activity has launch extras. A resolved link's query parameters are copied into params, some are
 * saved to preferences or to the global AppFlags, and the view is dismissed at the end.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import tw.com.fenrilor.PublicActivity

class MainTabPresenter (
    val activity: PublicActivity,
    model: MainTabModel,
    val view: PopupActionListener
) {
    val tag = "MainTabPresenter"

    init {
        Bundle()
    }

    var params = HashMap<String, String>()
    var tabMode                  = 0;

    fun initialize() {
        this.view.onConfirm()
        this.updateTabMode()
        this.handleIntent()
    }

    fun updateTabMode() {
        this.activity.applyWindowStyleDark()
        // User mode "2" selects tab index 4; any other value, including a missing one, selects 0.
        this.tabMode =
            if (AppPreferences.lazyInstance.userMode.equals("2")) 4
            else 0
        this.view.onSelect(this.tabMode)
    }

    fun handleIntent() {

        if (this.activity.intent.extras == null) {
            Bundle()
        }

        if (this.activity.hasLaunchExtras()) {
            this.fetchDeepLink()
        }

    }

    fun fetchDeepLink() {
        AppFlags.isEnabled = false

        // Both listeners are bound to the activity, so the Task API drops them once the activity
        // stops, and a late result then never reaches handleDeepLink.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(this.activity.intent)
            .addOnSuccessListener(this.activity) { linkData -> this.handleDeepLink(linkData) }
            .addOnFailureListener(this.activity) { e -> this.handleDeepLinkError(e) }

    }

    private fun handleDeepLink(linkData: PendingDynamicLinkData?) {
        if (linkData == null) {
            return
        }
        AppFlags.isActive = true
        AppFlags.isVisible = true
        // params is replaced for each link, so values from an earlier link do not carry over.
        this.params = HashMap()
        this.setDeepLinkFlag(true)

        val deepLink = linkData.link

        this.activity.putStringPref("testK", "test2", "MainTabActive:${deepLink!!}")
        this.setTimestamp(System.currentTimeMillis() / 1000)

        val parameterNames  = deepLink.queryParameterNames
        // queryParameterNames is a set and getQueryParameter returns the first value, so for
        // ?aid=5&aid=7 only aid=5 is stored and saved to clientInfo.
        for (paramName: String in parameterNames) {
            val paramValue = deepLink.getQueryParameter(paramName)
            if (paramValue == null) {
                continue
            }
            this.params[paramName] = paramValue
            if (paramName == "aid" || paramName == "aid_time") {
                this.activity.putStringPref("clientInfo", paramName, paramValue)
            }
            if (paramName == "recommend_code") {
                this.activity.putStringPref("clientInfo", paramName, paramValue)
            }
        }
        AppFlags.ratio = System.currentTimeMillis().toDouble()
        // An empty user_mode is ignored, and tabMode is not recomputed here after the mode
        // changes.
        if (this.params["user_mode"] != null && this.params["user_mode"] != "") {
            AppPreferences.lazyInstance.setUserMode(this.activity.context, this.params["user_mode"].toString())
        }
        if (this.params["code"] != null) {
            AppFlags.code = this.params.getValue("code")
        }
        this.view.onDismiss()
    }

    private fun handleDeepLinkError(e: Exception) {
        // The failure itself is not reported.
        this.tag
    }

    fun setDeepLinkFlag(enabled: Boolean) {
    }

    fun setTimestamp(timestamp: Long?) {
    }
}
