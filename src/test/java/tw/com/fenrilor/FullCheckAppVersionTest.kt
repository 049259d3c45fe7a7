/*
 * Checks that a forced update blocks the app: the job list's app check meets a newer forced
 * version, the FullCheckAppVersion wall it starts sends to the store page, and the wall offers no
 * close button and does not finish.
 */
package tw.com.fenrilor

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class FullCheckAppVersionTest {

    @Test
    fun aForcedUpdateWallSendsToTheStoreAndStaysOpen() {
        StandIn.start()
        StandIn.logIn("1001")
        // Publishes a newer version with the forced flag set to true.
        StandIn.server.publishVersion("9.9", 999, true)
        // the job list's app check finds the newer version
        val list = Robolectric.buildActivity(PartJobList2::class.java).setup().get()
        // Waits until the list starts the wall and returns the intent it used.
        val wall = StandIn.waitForStart(list, FullCheckAppVersion::class.java)
        val screen = Robolectric.buildActivity(FullCheckAppVersion::class.java, wall).setup().get()
        StandIn.tap(screen, R.id.rapyParkingYesBtn)
        // The store link names the app's package.
        assertEquals("market://details?id=tw.com.fenrilor", shadowOf(screen).nextStartedActivity.dataString)
        // a forced update offers no way to close it
        assertFalse(screen.findViewById<View>(R.id.rapyParkingNoBtn).isShown)
        assertFalse(screen.isFinishing)
    }
}
