/*
 * Robolectric tests of the employer settings screen. One test reads the application-push flag
 * gcm_3 once it is loaded, toggles it, logs member 1002 in again, and checks that the reopened
 * screen shows the flipped value and the matching switch icon. Another confirms logout in an alert
 * and expects an empty member id and a 401 on a second logout. The third waits for isCostExposure,
 * resumes the screen so the exposure block shows, taps buy, and expects AdView to load job_ad_pay
 * with the member id and login key.
 */
package tw.com.lorvinix.view.setting

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.AdView
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class EmployerSettingActivityTest {

    @Test
    fun theApplicationPushSwitchIsRestoredFromTheServer() {
        StandIn.start()
        StandIn.logIn("1002")
        val setting = Robolectric.buildActivity(EmployerSettingActivity::class.java).setup().get()
        // gcm_3 stays empty until the screen's load has stored the push setting, so the test must
        // wait before deciding which value to flip to.
        StandIn.waitFor { AppPreferences.instance.getLoginValue("gcm_3") != "" }
        // The flag holds 1 or 2, and after is the other one; for example, 1 becomes 2.
        val after = if (AppPreferences.instance.getLoginValue("gcm_3") == "1") "2" else "1"
        StandIn.tap(setting, R.id.ibEmployerSettingApply)
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }

        // A second login and a fresh screen check that the flipped value comes back from the
        // server rather than from the first screen's state.
        StandIn.logIn("1002")
        val again = Robolectric.buildActivity(EmployerSettingActivity::class.java).setup()
        StandIn.waitFor { AppPreferences.instance.getLoginValue("gcm_3") == after }
        // Pausing and resuming after the wait redraws the switch, so the icon checked below
        // reflects the restored value.
        again.pause().resume()
        val icon = again.get().findViewById<ImageButton>(R.id.ibEmployerSettingApply)
        assertEquals(if (after == "1") R.drawable.set_2_switchon else R.drawable.set_2_switchoff, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun anEmployerLogsOut() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val setting = Robolectric.buildActivity(EmployerSettingActivity::class.java).setup().get()
        // the screen loaded (its answers move the rows), as a user sees it before the tap
        StandIn.settle()
        StandIn.tap(setting, R.id.llEmployerSettingLogin)
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "登出成功" }
        assertEquals("", AppPreferences.instance.mid)
        // The old login key is no longer accepted for 1002: using it again answers 401.
        assertEquals(401, StandIn.logOutAgain("1002"))
    }

    @Test
    fun buyingExposureOpensThePaymentPageSignedIn() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(EmployerSettingActivity::class.java).setup()
        // check_app, asked on the visit, tells whether the company buys exposure; the block shows from the next visit
        StandIn.waitFor { AppPreferences.instance.isCostExposure }
        screen.pause().resume()
        val setting = screen.get()
        StandIn.waitFor { setting.findViewById<View>(R.id.llStickyExposureMain).isShown }
        StandIn.tap(setting, R.id.clStickyExposureBuyMain)
        val page = Robolectric.buildActivity(AdView::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.webAdView))
        StandIn.waitFor { web.lastLoadedUrl != null }
        // The payment address carries the member's id and login key as query parameters, so the
        // page opens signed in as 1002.
        assertEquals(StandIn.server.url() + "web/job_ad_pay?m_id=1002&login_key=key1002", web.lastLoadedUrl)
    }
}
