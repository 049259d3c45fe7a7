package tw.com.fenrilor

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiParameters
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class LeadingTest {

    @Test
    fun aFirstRunGoesToFollow2AndRegistersTheDevice() {
        StandIn.server
        val leading = Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(Duration.ofMillis(2000))
        assertEquals(Follow2::class.java.name, shadowOf(leading).nextStartedActivity.component!!.className)
        assertEquals("no", leading.getSharedPreferences("follow", Context.MODE_PRIVATE).getString("showa", null))
        val deviceId = ApiParameters.instance.buildBaseParams()["device_id"]!!
        StandIn.waitFor { StandIn.server.systemPush(deviceId) != null }
    }

    @Test
    fun aLaterRunGoesToTheMainTabs() {
        StandIn.server
        Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(Duration.ofMillis(2000))
        val second = Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(Duration.ofMillis(2000))
        assertEquals(MainTabActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}
