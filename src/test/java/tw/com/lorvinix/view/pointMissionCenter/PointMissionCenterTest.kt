/*
 * Robolectric tests of the points mission centre for member 1003. The first test starts from a
 * zero balance and taps the check-in button twice while RxJava's io scheduler is a held
 * TestScheduler, so both requests are queued before either gets an answer. It then expects the
 * server log to show a refused check-in, a balance of 5, and a +5 row in PointMine. The second
 * test taps the action of the 完成履歷 task and expects ProFileNew to be started.
 */
package tw.com.lorvinix.view.pointMissionCenter

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.pointMine.PointMine
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PointMissionCenterTest {

    @Test
    fun aCheckInAddsItsPointsOnceADay() {
        val server = StandIn.start()
        StandIn.logIn("1003")
        val screen = Robolectric.buildActivity(PointMissionCenter::class.java).setup().get()
        val coins = screen.findViewById<TextView>(R.id.point_center_mission_list_txtv_my_coin)
        // the list is laid out on the next frames
        fun checkIn() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS).let { screen.findViewById<Button>(R.id.pcml_check_in_btn_check) }
        StandIn.waitFor { checkIn()?.isEnabled == true }
        assertEquals(screen.getString(R.string.my_point_message, "0"), coins.text)
        // a double tap, both on the active button before any answer (the check-ins wait for the second tap to be
        // sent): the second check-in of the day is refused
        val held = TestScheduler()
        // Only io work scheduled during the two taps lands on the held scheduler. The handler is
        // reset in finally, so later code gets the normal io scheduler even if a tap throws.
        RxJavaPlugins.setIoSchedulerHandler { held }
        try {
            checkIn().let { StandIn.tap(it); StandIn.tap(it) }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // Releasing both queued requests only now sends them back to back. Just one may be
        // accepted, so the balance goes from 0 to 5, not 10.
        held.triggerActions()
        StandIn.waitFor { server.log().any { it.startsWith("refused POST check_in") } && !checkIn().isEnabled }
        assertEquals(screen.getString(R.string.my_point_message, "5"), coins.text)
        // the points history lists the check-in among the points earned
        val history = Robolectric.buildActivity(PointMine::class.java).setup().get()
        StandIn.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS).let { "+5" in StandIn.texts(history.window.decorView) } }
    }

    @Test
    fun anOpenTaskOpensItsPage() {
        StandIn.start()
        StandIn.logIn("1003")
        val screen = Robolectric.buildActivity(PointMissionCenter::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.point_mission_center_recycler_list)
        StandIn.waitFor { StandIn.shownRow(list, "完成履歷") != null }
        StandIn.tap(StandIn.shownRow(list, "完成履歷")!!.findViewById(R.id.point_center_mission_list_btm_action))
        // the task's link is followed on the next frames
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(ProFileNew::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
