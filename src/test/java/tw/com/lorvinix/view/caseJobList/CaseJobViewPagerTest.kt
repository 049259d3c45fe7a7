package tw.com.lorvinix.view.caseJobList

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.CasesApi
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import tw.com.lorvinix.utils.MovableButton
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class CaseJobViewPagerTest {

    /** The user scrolls the list to its end and lets it come to rest. */
    private fun scrollToEnd(list: RecyclerView) {
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun theCasesListShowsTheCasesAndLoadsMoreOnScroll() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.caseJobRecycler)
        StandIn.waitFor { "菜單設計" in texts(list) }
        // the megaphone heads the first page
        assertTrue("接案前請詳閱案件規範" in texts(list))
        scrollToEnd(list)
        assertTrue("外送菜單拍照" !in texts(list))
        // at the end of the first page the next one is asked for and added
        StandIn.waitFor { list.adapter!!.itemCount == 7 }
        scrollToEnd(list)
        assertTrue("外送菜單拍照" in texts(list))
    }

    @Test
    fun theOnlineTasksTabShowsTheTasks() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        screen.findViewById<TabLayout>(R.id.caseJob_tab_title).getTabAt(CaseJobViewPager.TASK_TAB_INDEX)!!.view.performClick()
        // the pager slides to the tab's page
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val list = screen.findViewById<RecyclerView>(R.id.caseOnlineList_recycler_list)
        StandIn.waitFor { "每日簽到" in texts(list) }
        scrollToEnd(list)
        assertTrue("綁定手機" in texts(list))
    }

    @Test
    fun aTapOnTheFloatAdCountsTheClickAndOpensItsPage() {
        StandIn.start()
        val controller = Robolectric.buildActivity(CaseJobViewPager::class.java).setup()
        val screen = controller.get()
        val float = screen.findViewById<MovableButton>(R.id.case_list_movable_float)
        StandIn.waitFor { float.visibility == View.VISIBLE }
        val clicks = CasesApi.clicks(StandIn.server, "8001")
        val now = SystemClock.uptimeMillis()
        float.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        float.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        StandIn.waitFor { CasesApi.clicks(StandIn.server, "8001") == clicks + 1 }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(PointMissionCenter::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // the user leaves: the float's image loads end with the screen, not after the test
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefusedReloadKeepsTheListShown() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        val list = screen.findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.caseJobRecycler)
        StandIn.waitFor { "菜單設計" in texts(list) }
        StandIn.server.maintenance(true)
        try {
            val refusals = StandIn.server.log().count { it.startsWith("refused GET cases") }
            list.refresh()
            StandIn.waitFor { StandIn.server.log().count { it.startsWith("refused GET cases") } > refusals }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            assertTrue("菜單設計" in texts(list))
        } finally {
            StandIn.server.maintenance(false)
        }
    }
}
