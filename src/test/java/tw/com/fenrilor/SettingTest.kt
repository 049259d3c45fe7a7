/*
 * Drives the Setting screen under Robolectric against StandIn's backend server, which each test
 * reseeds with start() before logging a seeded member in through the stored login preferences. A
 * test builds the activity and taps its rows as a user would. It then waits on the main looper for
 * toasts, preferences or started intents, because answers arrive on OkHttp's threads. One test
 * checks that a switch change survives on the server after a second login. Another checks that
 * logging out ends the member's key on the server. The last two check the intents the other rows
 * start and the result the profile form hands back.
 */
package tw.com.fenrilor

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class SettingTest {

    @Test
    fun aPushSwitchTurnedOffIsRestoredFromTheServer() {
        StandIn.start()
        StandIn.logIn("1001")
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        // The switch value starts empty and is filled only by the screen's first answer from the
        // server, so the test reads it only after that answer.
        StandIn.waitFor { AppPreferences.instance.getLoginValue("gcm_1") != "" }
        val before = AppPreferences.instance.getLoginValue("gcm_1")
        // The expected value is the other of "1" and "2": "1" becomes "2", and "2" or any other
        // value becomes "1".
        val after = if (before == "1") "2" else "1"
        StandIn.tap(setting, R.id.ibJobSeekerSettingMessageControl)
        // The toast marks the server's acceptance of the change; until it shows, the second login
        // could read the old value.
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }

        // a new install: the switch comes back from the server when the member's screen opens
        StandIn.logIn("1001")
        val again = Robolectric.buildActivity(Setting::class.java).setup()
        // A second screen is built, and the test waits until the value it fetches equals the
        // flipped one, which shows the server kept the change.
        StandIn.waitFor { AppPreferences.instance.getLoginValue("gcm_1") == after }
        // Pause and resume run the screen's resume step again, now that the preference holds the
        // new value, before the icon is read.
        again.pause().resume()
        val icon = again.get().findViewById<android.widget.ImageButton>(R.id.ibJobSeekerSettingMessageControl)
        // createdFromResId names the drawable resource the icon was made from, so the expected
        // icon follows from the flipped value.
        assertEquals(if (after == "1") R.drawable.ic_controller_on else R.drawable.ic_controller_off,
            shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun aMemberLogsOut() {
        StandIn.start()
        StandIn.logIn("1003")
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        StandIn.tap(setting, R.id.llJobSeekerSettingLogin)
        // The logout row asks for confirmation in a dialog, and only its positive button goes on.
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "登出成功" }
        // The locally stored member id is emptied once the logout succeeds.
        assertEquals("", AppPreferences.instance.mid)
        assertEquals(401, StandIn.logOutAgain("1003")) // the stand-in ended the key the app sent
    }

    @Test
    fun theOtherRowsLeadToTheStoreThePartnershipPageAndTheVersionPage() {
        StandIn.start()
        StandIn.logIn("1001")
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        // check_app, asked on each visit of a member, hands over the partnership link
        StandIn.waitFor { AppPreferences.instance.coopLink.isNotEmpty() }
        // The rating row opens the store page for the app's own package.
        StandIn.tap(setting, R.id.llJobSeekerSettingOtherAppraisal)
        assertEquals("market://details?id=tw.com.fenrilor", shadowOf(setting).nextStartedActivity.dataString)
        StandIn.tap(setting, R.id.llJobSeekerSettingCooperation)
        assertEquals("https://www.app.example/coop", shadowOf(setting).nextStartedActivity.dataString)
        StandIn.tap(setting, R.id.llJobSeekerSettingOtherCheckVersion)
        // CheckAppVersion is built from the intent Setting started, so it gets the same extras the
        // row passed.
        val version = Robolectric.buildActivity(CheckAppVersion::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        assertEquals("1.0", version.findViewById<TextView>(R.id.tvCheckAppVersionName).text.toString())
        StandIn.tap(version, R.id.btnCheckAppVersionUpdate)
        assertEquals("market://details?id=tw.com.fenrilor", shadowOf(version).nextStartedActivity.dataString)
    }

    @Test
    fun aResumeSavedFromTheProfileRowWithNoTaskDoneReturnsToSettingsWithoutAPopup() {
        StandIn.start()
        StandIn.logIn("1001")
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        // The profile row starts its form for a result, so the started intent is kept to hand the
        // result back.
        StandIn.tap(setting, R.id.clJobSeekerSettingProfileMain)
        val started = shadowOf(setting).nextStartedActivityForResult
        val page = openProfileForm(started.intent)
        page.item("name").edit_input.setText("林大安")
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }
        // The form and Setting are separate Robolectric activities, so the form's result code and
        // intent are delivered to Setting here by hand.
        shadowOf(setting).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals("儲存成功", ShadowToast.getTextOfLatestToast())
        // Setting must stay open after the result, showing only the toast.
        assertFalse(setting.isFinishing)
    }
}
