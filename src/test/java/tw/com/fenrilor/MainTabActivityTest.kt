/*
 * Tests the main tabs activity. Most tests reach it through startFromLeading: Leading is started
 * with phone-state granted and "showa" already "no", optionally carrying push extras from push(),
 * and MainTabActivity is then built from the intent Leading started. Other tests build
 * MainTabActivity directly, with a link as the intent's data, or hand one in later through
 * newIntent. After StandIn.logIn, the tests tap footer and screen views. They then check the tab
 * tag, which footer row shows, the hosted currentActivity, the server's log and the activity or
 * extras the tabs start.
 */
package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.lorvinix.view.caseJobList.CaseJobViewPager
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import tw.com.lorvinix.view.setting.EmployerSettingActivity
import unnamed.AppPreferences
import unnamed.AppUtils2
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class MainTabActivityTest {

    /** A later start: Leading forwards to the main tabs, with the extras a push (or link) launched it with. */
    private fun startFromLeading(push: Bundle? = null): MainTabActivity {
        StandIn.start()
        // a new process: the statics a former start left set are back at their defaults
        AppUtils2.hasShownDialog = false
        PublicActivity.finishOnResumeAlt = false
        val app = RuntimeEnvironment.getApplication()
        // Phone-state granted and "no" under "showa" make Leading take the later-run path to
        // MainTabActivity, as LeadingTest shows, instead of the first-run path to Follow2.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        app.getSharedPreferences("follow", Context.MODE_PRIVATE).edit().putString("showa", "no").commit()
        // The push extras ride on Leading's launch intent, so they reach the tabs only if Leading
        // passes them on in the intent it starts.
        val launch = Intent(app, Leading::class.java).apply { push?.let { putExtras(it) } }
        val leading = Robolectric.buildActivity(Leading::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(leading).nextStartedActivity
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        // The tabs are built from the very intent Leading started, so whatever Leading forwarded
        // is what MainTabActivity sees.
        return Robolectric.buildActivity(MainTabActivity::class.java, next).setup().get()
    }

    /**
     * Every bundle holds a message id, push_list_id 7001 and push_type 1, and the server log
     * entries checked below carry that 7001. The pairs are put afterwards, so a pair with one of
     * those keys overwrites it.
     */
    private fun push(vararg pairs: Pair<String, String>) = Bundle().apply {
        putString("google.message_id", "0:1")
        putString("push_list_id", "7001")
        putString("push_type", "1")
        pairs.forEach { putString(it.first, it.second) }
    }

    @Test
    fun duringMaintenanceTheTabsGiveWayToTheMaintenanceScreenUntilItEnds() {
        StandIn.start()
        AppUtils2.hasShownPermission = false // a new process
        // The finally block turns maintenance off again, even when an assertion fails, so tests
        // that run later do not meet a server still in maintenance.
        StandIn.server.maintenance(true)
        try {
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
            StandIn.waitFor { main.isFinishing }
            // The tabs may start other activities before Maintenance. The sequence reads started
            // intents one by one until Maintenance's appears; if none does, first throws
            // NoSuchElementException.
            val next = generateSequence { shadowOf(main as Activity).nextStartedActivity }.first { it.component?.className == Maintenance::class.java.name }
            val screen = Robolectric.buildActivity(Maintenance::class.java, next).setup().get()
            // a check while the maintenance lasts keeps the screen
            fun checks() = StandIn.server.log().count { it.startsWith("refused GET check_app") }
            val before = checks()
            StandIn.tap(screen, R.id.statusLayout)
            StandIn.waitFor { checks() > before }
            // The idle lets the refused answer be handled, so an isFinishing of false really means
            // the screen stays.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertFalse(screen.isFinishing)
            StandIn.server.maintenance(false)
            // With maintenance off, the same tap's check now succeeds, and the screen has to
            // finish.
            StandIn.tap(screen, R.id.statusLayout)
            StandIn.waitFor { screen.isFinishing }
        } finally {
            StandIn.server.maintenance(false)
        }
    }

    @Test
    fun aWorkerStartsOnTheJobListTabAndSwitchesTabs() {
        StandIn.logIn("1001")
        val main = startFromLeading()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // For worker 1001, the tab1 footer row shows and tab1__ stays hidden. The employer tests
        // below check the reverse.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab1).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab1__).visibility)
        assertTrue(main.currentActivity is PartJobList2)
        StandIn.tap(main, R.id.tab3)
        assertEquals("B_TAB", main.tabHost.currentTabTag)
        assertTrue(main.currentActivity is ForumActivity)
        StandIn.tap(main, R.id.tab2)
        assertEquals("H_TAB", main.tabHost.currentTabTag)
        assertTrue(main.currentActivity is CaseJobViewPager)
    }

    @Test
    fun twoDistrictsPickedInTheCasesLocationPanelKeepTheirCases() {
        StandIn.logIn("1001")
        val main = startFromLeading()
        StandIn.tap(main, R.id.tab2)
        val cases = main.currentActivity as CaseJobViewPager
        val list = cases.findViewById<RecyclerView>(R.id.caseJobRecycler)
        // The list has to hold a known case before the location panel opens, so the narrowed
        // result can be told apart from an empty first load.
        StandIn.waitFor { "菜單設計" in StandIn.texts(list) }
        StandIn.tap(cases, R.id.tvItemHeaderLocation)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val districts = cases.findViewById<RecyclerView>(R.id.rvSearchAreaMain)
        // Each district is tapped on the locationLayout child of the row whose text matches.
        // shownRow returning null fails at the !!.
        for (district in listOf("大安區", "信義區")) StandIn.tap(StandIn.shownRow(districts, district)!!.findViewById(R.id.locationLayout))
        // 完成(2/10), above the tab bar
        StandIn.tap(cases, R.id.btnCancel)
        // the megaphone and the two cases of the districts
        StandIn.waitFor { list.adapter!!.itemCount == 3 }
        // The count alone could be met by other cases, so both expected titles are looked for
        // among the rows.
        assertTrue(StandIn.shownRow(list, "店面招牌設計") != null && StandIn.shownRow(list, "官網程式修改") != null)
        // Confirming the choice also closes the location panel.
        StandIn.waitFor { cases.findViewById<View>(R.id.partialCaseListLocation).visibility == View.GONE }
    }

    @Test
    fun aWorkerSwitchesToTheEmployerFooterInSettingsAndBack() {
        StandIn.logIn("1001")
        val main = startFromLeading()
        StandIn.tap(main, R.id.tab5)
        // The worker setting's change-type control moves the footer to the employer side (G_TAB,
        // userMode "2"). The employer setting's identity control moves it back (D_TAB, userMode
        // "1").
        StandIn.tap(main.currentActivity as Setting, R.id.llJobSeekerSettingChangeType)
        StandIn.waitFor { main.tabHost.currentTabTag == "G_TAB" }
        assertEquals("2", AppPreferences.instance.userMode)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab1__).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab1).visibility)
        StandIn.tap(main.currentActivity as EmployerSettingActivity, R.id.llEmployerSettingIdentity)
        StandIn.waitFor { main.tabHost.currentTabTag == "D_TAB" }
        assertEquals("1", AppPreferences.instance.userMode)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab1).visibility)
    }

    @Test
    fun aMembersUnreadMessageIsCountedOnTheContactsTabAndDotsTheFooter() {
        StandIn.logIn("1001")
        val main = startFromLeading()
        // Read before the contacts tab loads: no dot yet.
        assertEquals(View.GONE, main.findViewById<View>(R.id.dotNotify).visibility)
        StandIn.tap(main, R.id.tab4)
        val contacts = main.currentActivity as ContactMainNew
        // Member 1001 has one unread message, which the all-messages label counts.
        StandIn.waitFor { contacts.findViewById<TextView>(R.id.tvContactMainMode0).text == "全部(1)" }
        StandIn.tap(main, R.id.tab5)
        // The dot is read after leaving the contacts tab for tab5, so it has to outlast that tab.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.dotNotify).visibility)
    }

    @Test
    fun aLinkWithAPageTypeOpensItsTab() {
        StandIn.start()
        StandIn.logIn("1001")
        // the link as Firebase hands it to the main tabs (its stand-in: the intent's data)
        val link = Uri.parse("https://example.page.link/?target_page=27&user_mode=1")
        // No Leading here: the link is the data of the first intent the tabs get.
        val main = Robolectric.buildActivity(MainTabActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainTabActivity::class.java).setData(link)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // target_page 27 with user_mode 1 is expected to pick B_TAB and host ForumActivity.
        assertEquals("B_TAB", main.tabHost.currentTabTag)
        assertTrue(main.currentActivity is ForumActivity)
    }

    @Test
    fun aLinkArrivingWhileTheTabsRunOpensItsTab() {
        StandIn.start()
        StandIn.logIn("1001")
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val link = Uri.parse("https://example.page.link/?target_page=27&user_mode=1")
        // newIntent hands the link to tabs that are already resumed, the path a link takes while
        // the activity runs.
        tabs.newIntent(Intent(RuntimeEnvironment.getApplication(), MainTabActivity::class.java).setData(link))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("B_TAB", tabs.get().tabHost.currentTabTag)
    }

    @Test
    fun aLinkToTheCasesTabWithADistrictShowsOnlyThatDistrictsCases() {
        StandIn.start()
        StandIn.logIn("1001")
        // 台北市大安區, area code 106
        val link = Uri.parse("https://example.page.link/?target_page=23&area=106")
        val main = Robolectric.buildActivity(MainTabActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainTabActivity::class.java).setData(link)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = (main.currentActivity as CaseJobViewPager).findViewById<RecyclerView>(R.id.caseJobRecycler)
        // the megaphone heads the first page
        StandIn.waitFor { "接案前請詳閱案件規範" in StandIn.texts(list) }
        // and the district's one case follows it
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("店面招牌設計" in StandIn.texts(list))
    }

    @Test
    fun anEmployerPushSwitchesToTheEmployerFooterWhoseTabsSwitch() {
        StandIn.logIn("1002", "1")
        // Member 1002 logs in with "1", yet a push with user_mode "2" and target_page "5" must
        // switch to the employer footer and open E_TAB.
        val main = startFromLeading(push("target_page" to "5", "user_mode" to "2"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab1__).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab1).visibility)
        assertEquals("E_TAB", main.tabHost.currentTabTag)
        assertTrue(main.currentActivity is PostJobListMain)
        // tab2__ belongs to the employer footer; it opens F_TAB with ContactMainNew.
        StandIn.tap(main, R.id.tab2__)
        assertEquals("F_TAB", main.tabHost.currentTabTag)
        assertTrue(main.currentActivity is ContactMainNew)
    }

    @Test
    fun aPushOpensTheJobItNamesAndIsReportedClickedAndFollowed() {
        StandIn.logIn("1001")
        val main = startFromLeading(push("target_page" to "4", "job_id" to "2001", "user_mode" to "1"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The tabs themselves start the detail, passing the push's job_id on as jobKey.
        val opened = shadowOf(main as Activity).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("2001", opened.getStringExtra("jobKey"))
        // The click is logged under the push_list_id 7001 that push() puts in every bundle.
        StandIn.waitFor { "push_click 7001" in StandIn.server.log() }
        Robolectric.buildActivity(JobDetailActivity::class.java, opened).setup()
        // The track entry is awaited only after the detail activity has been built from the
        // started intent.
        StandIn.waitFor { "push_track 7001 1" in StandIn.server.log() }
    }

    @Test
    fun aSaveThatCompletesTheResumeEarnsItsTaskWithAPopupOverTheTabs() {
        StandIn.logIn("1003")
        val main = startFromLeading()
        val page = openProfileForm()
        page.item("live_address").edit_input.setText("台北市中山區南京東路一段1號")
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }
        // The popup is looked for in the tabs' window, because the form has already finished.
        StandIn.waitFor { "完成「完成履歷」，獲得 20 啾幣" in StandIn.texts(main.window.decorView) }
        // A freshly built PointMissionCenter has to show the same 20 coins that the popup
        // announced.
        val center = Robolectric.buildActivity(PointMissionCenter::class.java).setup().get()
        val coins = center.findViewById<TextView>(R.id.point_center_mission_list_txtv_my_coin)
        StandIn.waitFor { coins.text == center.getString(R.string.my_point_message, "20") }
        assertEquals(center.getString(R.string.my_point_message, "20"), coins.text)
    }

    @Test
    fun aGuestsChatPushGoesToLoginWhichStaysOpen() {
        // No logIn: a guest's chat push, target_page "1", is expected to open Login.
        val main = startFromLeading(push("target_page" to "1", "job_id" to "2001", "user_mode" to "2"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val opened = shadowOf(main as Activity).nextStartedActivity
        assertEquals(Login::class.java.name, opened.component!!.className)
        // Login, built from that intent, must not finish at once.
        assertFalse(Robolectric.buildActivity(Login::class.java, opened).setup().get().isFinishing)
    }
}

