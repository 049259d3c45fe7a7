/*
 * Drives the Leading start screen through two kinds of start. On a first run, Leading asks for
 * phone-state and is answered with a denial. It must then start Follow2, store "no" under "showa"
 * and get the device onto the server's push list. On a later run, the phone-state permission is
 * granted beforehand, and the second Leading must go straight to MainTabActivity.
 */
package tw.com.fenrilor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiParameters
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class LeadingTest {

    @Test
    fun aFirstRunGoesToFollow2AndRegistersTheDevice() {
        StandIn.start()
        val leading = Robolectric.buildActivity(Leading::class.java).setup().get()
        // the user answers the phone-state permission request
        val asked = shadowOf(leading).lastRequestedPermission
        // The denial goes through Leading's own callback, using the request code and permissions
        // it asked for. A denial still has to lead on to Follow2.
        leading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(Follow2::class.java.name, shadowOf(leading).nextStartedActivity.component!!.className)
        assertEquals("no", leading.getSharedPreferences("follow", Context.MODE_PRIVATE).getString("showa", null))
        val deviceId = ApiParameters.instance.buildBaseParams()["device_id"]!!
        // The id comes from the same base parameters the app sends, so the wait ends only once the
        // server holds a push entry for this device.
        StandIn.waitFor { StandIn.server.systemPush(deviceId) != null }
    }

    @Test
    fun aLaterRunGoesToTheMainTabs() {
        StandIn.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Only the second Leading is checked, because it starts over the preferences that the
        // first one left behind.
        val second = Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainTabActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}
