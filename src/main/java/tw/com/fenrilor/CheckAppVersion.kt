/*
 * Fills the version label once in onCreate and wires two buttons: back closes the screen and then
 * applies transition 1, and update hands a market details link for tw.com.fenrilor to whatever app
 * handles it.
 */
package tw.com.fenrilor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

/** The settings' version page: this app's version and the way to the store for a newer one. */
class CheckAppVersion : PublicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_check_app_version)
        findViewById<TextView>(R.id.tvCheckAppVersionName).text = getVersionNameString()
        findViewById<View>(R.id.ibCheckAppVersionBack).setOnClickListener {
            finish()
            applyTransition(1)
        }
        findViewById<View>(R.id.btnCheckAppVersionUpdate).setOnClickListener {
            // When no app handles market: links, the ActivityNotFoundException is caught and only
            // printed, so the tap changes nothing on screen.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tw.com.fenrilor")))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
