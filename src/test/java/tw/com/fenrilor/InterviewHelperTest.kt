/*
 * Checks that leaving InterviewHelper through its back button reports the member's read time to
 * the server and finishes the screen.
 */
package tw.com.fenrilor

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class InterviewHelperTest {

    @Test
    fun leavingTheWorkersTipsReportsTheirReadTime() {
        StandIn.start()
        StandIn.logIn("1001")
        val tips = Robolectric.buildActivity(InterviewHelper::class.java).setup().get()
        StandIn.tap(tips.backButton)

        // Only the prefix is matched, because the read time after it varies from run to run.
        StandIn.waitFor { StandIn.server.log().any { it.startsWith("read time 1001 page 1: ") } }
        assertTrue(tips.isFinishing)
    }
}
