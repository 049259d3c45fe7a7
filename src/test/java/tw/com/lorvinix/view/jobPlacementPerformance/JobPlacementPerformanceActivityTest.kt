/*
 * Checks in Robolectric that the job placement performance screen, opened for logged-in member
 * 1002, shows a pinned job's exposure period, its gain in views and that gain as a percentage.
 */
package tw.com.lorvinix.view.jobPlacementPerformance

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class JobPlacementPerformanceActivityTest {

    /** The texts shown once the next frame is drawn. */
    private fun shown(view: View): List<String> {
        // Runs the main looper's tasks due within the next 20 ms, so that posted layout and text
        // updates land before the texts are read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return texts(view)
    }

    @Test
    fun theExposureResultsShowWhatAPinnedJobGained() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(JobPlacementPerformanceActivity::class.java).setup().get()
        val content = screen.window.decorView
        // The job title appears once the results have arrived; 60 is 100 − 40 views, and +150% is
        // 60 / 40.
        StandIn.waitFor { "週末活動工作人員" in shown(content) }
        // 40 views before the exposure, 100 after it
        assertTrue(texts(content).containsAll(listOf("2026/12/01 - 2026/12/07", "60", "+150%")))
    }
}
