/*
 * Tests the two tabs of CaseJobViewPager against StandIn's seeded server: the cases list and the
 * online-tasks list. Each test builds the screen and waits for a list's texts to appear before it
 * taps rows, the search field, the heart or the floating ad. The private helpers scroll a list to
 * its end, find a shown row by its text and open either tab. Server-side click counts and the
 * server log show that requests were sent. StandIn.server lives for the whole run, so a test that
 * puts it into maintenance turns that off again in a finally block.
 */
package tw.com.lorvinix.view.caseJobList

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.CasesApi
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import tw.com.lorvinix.utils.MovableButton
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class CaseJobViewPagerTest {

    /** The user scrolls the list to its end and lets it come to rest. */
    private fun scrollToEnd(list: RecyclerView) {
        // smoothScrollToPosition animates, so the idle that follows lets the scroll come to rest
        // and any end-of-list load start.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The shown row of the list that holds the text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /** The cases tab, shown once its first page is in. */
    private fun casesList(screen: CaseJobViewPager): RecyclerView =
        screen.findViewById<RecyclerView>(R.id.caseJobRecycler).also { list -> StandIn.waitFor { "菜單設計" in texts(list) } }

    /** The online-tasks tab, shown once its tasks are in. */
    private fun tasksList(screen: CaseJobViewPager): RecyclerView {
        // The tab's own view is tapped as a user would tap it.
        StandIn.tap(screen.findViewById<TabLayout>(R.id.caseJob_tab_title).getTabAt(CaseJobViewPager.TASK_TAB_INDEX)!!.view)
        // the pager slides to the tab's page
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Only the tasks tab's list is returned, once its first task text has arrived.
        return screen.findViewById<RecyclerView>(R.id.caseOnlineList_recycler_list).also { list -> StandIn.waitFor { "每日簽到" in texts(list) } }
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
        // Right after the first scroll, the later case is not yet there, because the second page
        // is still being fetched.
        assertTrue("外送菜單拍照" !in texts(list))
        // at the end of the first page the next one is asked for and added
        StandIn.waitFor { list.adapter!!.itemCount == 7 }
        scrollToEnd(list)
        assertTrue("外送菜單拍照" in texts(list))
    }

    @Test
    fun theOnlineTasksTabShowsTheTasks() {
        StandIn.start()
        val list = tasksList(Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get())
        // the megaphone heads the tasks
        assertTrue("新任務上線" in texts(list))
        scrollToEnd(list)
        assertTrue("綁定手機" in texts(list))
    }

    @Test
    fun aTapOnAnOpenTaskOpensItsPageAndADoneOneStaysShut() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        val list = tasksList(screen)
        // 1001 has done the check-in
        StandIn.tap(row(list, "每日簽到").findViewById(R.id.caseOnlineItem_cons_main))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(screen).nextStartedActivity)
        // An open task starts ProFileNew.
        StandIn.tap(row(list, "完成履歷").findViewById(R.id.caseOnlineItem_cons_main))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(ProFileNew::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapOnACaseOpensItsDetail() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        StandIn.tap(row(casesList(screen), "菜單設計"))
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, intent.component!!.className)
        // The started intent carries the tapped case's key in the jobKey extra.
        assertEquals("2101", intent.getStringExtra("jobKey"))
    }

    @Test
    fun aSearchShowsOnlyTheCasesWithTheWord() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        val list = casesList(screen)
        val search = screen.findViewById<EditText>(R.id.etItemHeaderSearchText)
        search.setText("菜單")
        // The keyboard's search action is sent straight to the field, which is how the screen
        // receives a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the megaphone and the three cases with the word
        StandIn.waitFor { list.adapter!!.itemCount == 4 }
        scrollToEnd(list)
        assertTrue("外送菜單拍照" in texts(list))
    }

    @Test
    fun aTapOnTheMegaphoneCountsTheClick() {
        StandIn.start()
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        // The count is read before the tap, so the wait checks for exactly one more click and
        // ignores earlier ones.
        val clicks = CasesApi.clicks(StandIn.server, "8002")
        StandIn.tap(row(casesList(screen), "接案前請詳閱案件規範"))
        StandIn.waitFor { CasesApi.clicks(StandIn.server, "8002") == clicks + 1 }
    }

    @Test
    fun aTapOnTheHeartCollectsTheCase() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = Robolectric.buildActivity(CaseJobViewPager::class.java).setup().get()
        val list = casesList(screen)
        // The heart is looked up anew on each call, because the list can rebind the row once the
        // answer arrives.
        val heart = { row(list, "菜單設計").findViewById<ImageView>(R.id.case_list_img_collect) }
        assertEquals(R.drawable.ic_love_off, shadowOf(heart().drawable).createdFromResId)
        StandIn.tap(heart())
        StandIn.waitFor { shadowOf(heart().drawable).createdFromResId == R.drawable.ic_love_on }
    }

    @Test
    fun aTapOnTheFloatAdCountsTheClickAndOpensItsPage() {
        StandIn.start()
        // The controller is kept so the screen can be destroyed at the end.
        val controller = Robolectric.buildActivity(CaseJobViewPager::class.java).setup()
        val screen = controller.get()
        val float = screen.findViewById<MovableButton>(R.id.case_list_movable_float)
        // The floating ad stays hidden until its data arrives, and only a shown view can be
        // tapped.
        StandIn.waitFor { float.visibility == View.VISIBLE }
        // its picture, from the stand-in
        StandIn.waitFor { screen.findViewById<ImageView>(R.id.case_list_movable_img_float2_icon).drawable != null }
        val clicks = CasesApi.clicks(StandIn.server, "8001")
        StandIn.tap(float)
        StandIn.waitFor { CasesApi.clicks(StandIn.server, "8001") == clicks + 1 }
        // The idle lets the click handler start its activity after the click has been counted.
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
        // Maintenance makes the server refuse requests, and the finally block turns it off even
        // when an assertion fails.
        StandIn.server.maintenance(true)
        try {
            // Refusals already in the log are counted first, so the wait ends only on a refusal
            // caused by this refresh.
            val refusals = StandIn.server.log().count { it.startsWith("refused GET cases") }
            list.refresh()
            StandIn.waitFor { StandIn.server.log().count { it.startsWith("refused GET cases") } > refusals }
            // The idle lets the screen handle the refused answer before the check that the cases
            // are still shown.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            assertTrue("菜單設計" in texts(list))
        } finally {
            StandIn.server.maintenance(false)
        }
    }
}
