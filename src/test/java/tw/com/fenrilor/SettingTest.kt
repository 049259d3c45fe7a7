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

    /** A logged-in worker [member] (seeded: login key "key" + id), as the app's login stores it. */
    private fun logIn(member: String) {
        StandIn.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", Context.MODE_PRIVATE).edit()
            .putString("mid", member).putString("loginKey", "key$member").putString("chkKey", "key$member")
            .putString("user_mode", "1").commit()
    }

    @Test
    fun aMemberLogsOut() {
        logIn("1003")
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        setting.findViewById<View>(R.id.llJobSeekerSettingLogin).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "登出成功" }
        assertEquals("", AppPreferences.instance.mid)
    }
}
