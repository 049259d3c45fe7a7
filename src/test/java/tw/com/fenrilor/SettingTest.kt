package tw.com.fenrilor

import android.app.AlertDialog
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class SettingTest {

    /** The worker's settings tab in the main tabs, for a logged-in [member] (seeded: login key "key" + id). */
    private fun settingsOf(member: String): Setting {
        StandIn.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", Context.MODE_PRIVATE).edit()
            .putString("mid", member).putString("loginKey", "key$member").putString("chkKey", "key$member")
            .putString("user_mode", "1").commit()
        AppPreferences.instance.setUserMode(RuntimeEnvironment.getApplication(), "1")
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.findViewById<View>(R.id.tab5).performClick()
        return tabs.localActivityManager.getActivity("D_TAB") as Setting
    }

    @Test
    fun aMemberLogsOut() {
        val setting = settingsOf("1003")
        setting.findViewById<View>(R.id.llJobSeekerSettingLogin).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "登出成功" }
        assertEquals("", AppPreferences.instance.mid)
        assertEquals("", AppPreferences.instance.loginKey)
    }

    @Test
    fun aWorkerSwitchesToEmployer() {
        val setting = settingsOf("1006")
        setting.findViewById<View>(R.id.llJobSeekerSettingChangeType).performClick()
        StandIn.waitFor { AppPreferences.instance.userMode == "2" }
    }
}
