/*
 * Tests the job list screen, PartJobList2, as worker 1001. open() builds the screen and waits
 * until the jobs, the area1.json file and the banner picture are all in. pickDistrict, pickFilter
 * and row then drive the area panel, the filter panel and single rows, finding them by name or id.
 * rows() reads the adapter's items. jobs() keeps only the ids of cellType 0 rows, so that banner,
 * subscription and nothing rows stay out of the comparisons. The tests check those ids, counters
 * kept by the server, preferences and the activities the screen starts.
 */
package tw.com.fenrilor

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import backend.CasesApi
import backend.JobsApi
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ModelItem.PartJobListItem
import tw.com.fenrilor.ModelItem.SearchMenuItem
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import unnamed.JobListAdapter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PartJobList2Test {

    /**
     * The cast fails if the recycler holds any adapter other than JobListAdapter.
     */
    private fun rows(list: XRecyclerView): List<PartJobListItem> = (list.adapter as JobListAdapter).getItems()

    /**
     * Only cellType 0 rows count as jobs. Others, such as the cellType 8 row a fruitless search
     * adds, are dropped.
     */
    private fun jobs(list: XRecyclerView) = rows(list).filter { it.cellType == 0 }.map { it.id }

    /** The job list as the tab opens it, with its jobs, the panels' lists (basic_info) and the banner's picture in. */
    private fun open(): Pair<PartJobList2, XRecyclerView> {
        // the banner's pages take their size from the main tabs' width, which the tabs set once laid out
        MainTabActivity.contentWidth = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
        val screen = Robolectric.buildActivity(PartJobList2::class.java).setup().get()
        val list = screen.findViewById<XRecyclerView>(R.id.part_job_list_recycler)
        StandIn.waitFor {
            // The list, the file and the banner picture arrive separately, so all three are
            // awaited together. That way every test starts from the same loaded screen.
            jobs(list).isNotEmpty() && screen.getFileStreamPath("area1.json").exists() &&
                list.findViewById<ImageView>(R.id.img_banner)?.drawable != null
        }
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        return screen to list
    }

    /** The user picks one district in the area panel and confirms. */
    private fun pickDistrict(screen: PartJobList2, name: String) {
        StandIn.tap(screen, R.id.part_job_list_txtv_area)
        val districts = screen.findViewById<ListView>(R.id.listSubMenu)
        // The district is found by its SearchMenuItem value. first throws if no row has that name.
        StandIn.tapRow(districts, (0 until districts.adapter.count).first { (districts.adapter.getItem(it) as SearchMenuItem).value == name })
        StandIn.tap(screen, R.id.btnConfirm)
    }

    /** In the open filter panel, the user opens a section and picks its items by name. */
    private fun pickFilter(screen: PartJobList2, section: Int, list: Int, vararg names: String) {
        StandIn.tap(screen, section)
        val items = screen.findViewById<AbsListView>(list)
        // Items are tapped in the given order, each found by value in the section's own list.
        for (name in names) StandIn.tapRow(items, (0 until items.adapter.count).first { (items.adapter.getItem(it) as SearchMenuItem).value == name })
    }

    private fun row(list: XRecyclerView, id: String): View {
        val at = rows(list).indexOfFirst { it.id == id }
        // Scrolling first makes the recycler bind the row. A row off screen has no holder, and the
        // !! would fail; an unknown id gives -1.
        list.scrollToPosition(at)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun theListPagesThroughTheJobsAndAnAreaKeepsOnlyThatAreasJobs() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        // The first page holds five jobs. Scrolling to the last row loads more, up to eight.
        assertEquals(listOf("2001", "2003", "2004", "2005", "2006"), jobs(list))
        list.smoothScrollToPosition(rows(list).size - 1)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.waitFor { jobs(list).size == 8 }
        pickDistrict(screen, "大安區")
        // The area pick must bring the list down to four jobs, and each of them has to carry the
        // area 台北市大安區.
        StandIn.waitFor { jobs(list).size == 4 }
        assertEquals(listOf("2001", "2004", "2008", "2201"), jobs(list))
        assertTrue(rows(list).filter { it.cellType == 0 }.all { it.area == "台北市大安區" })
    }

    @Test
    fun aSavedSearchIsUpdatedAndComesBackAsTheSubscriptionFromTheServer() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        pickDistrict(screen, "信義區")
        // Picking a district brings up the subscription row, whose primaryButton saves the search.
        StandIn.waitFor { list.findViewById<View>(R.id.view_subscription)?.visibility == View.VISIBLE }
        StandIn.tap(list.findViewById(R.id.primaryButton))
        // The save counts as done once hsaRecord is true in the "subscription" preferences.
        StandIn.waitFor { screen.getBooleanPref("subscription", "hsaRecord") }
        // a changed search is saved over the subscription (PATCH)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pickDistrict(screen, "大安區")
        StandIn.waitFor { list.findViewById<View>(R.id.view_subscription)?.visibility == View.VISIBLE }
        // A second save, over the existing record, has to end with the updated toast.
        StandIn.tap(list.findViewById(R.id.primaryButton))
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "訂閱已更新" }
        // on a phone that kept the search but not the subscription, the list gets it back and no longer offers it
        screen.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().clear().commit()
        val (_, again) = open()
        // The cleared preferences get "110,106" back from the server once a new screen opens.
        StandIn.waitFor { screen.getPref("subscription", "cd") == "110,106" }
        // the refresh's answer, not the rows it replaces (bound before check_app's answer at times)
        val before = rows(again).first()
        again.refresh()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        StandIn.waitFor { rows(again).first() !== before && jobs(again) == listOf("2001", "2003", "2004", "2006", "2008") }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the replaced rows' remove animations end
        assertEquals(View.GONE, again.findViewById<View>(R.id.view_subscription).visibility)
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        StandIn.tap(screen, R.id.part_job_list_txtv_filter)
        screen.findViewById<EditText>(R.id.keywordInput).setText("潛水教練")
        StandIn.tap(screen, R.id.confirmButton)
        // cellType 8 is the row shown when the search finds nothing. Its text is read at the last
        // position, after that row is scrolled into view.
        StandIn.waitFor { rows(list).any { it.cellType == 8 } }
        assertTrue(jobs(list).isEmpty())
        list.scrollToPosition(rows(list).size - 1)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val nothing = list.findViewHolderForAdapterPosition(rows(list).size - 1)!!.itemView
        assertEquals("啾啾，已經沒有更多了\n幫我放寬一下搜尋條件吧", nothing.findViewById<TextView>(R.id.item_job_list_nothing_txtv_text).text.toString())
    }

    @Test
    fun theBannerAdHeadsTheListCountsItsShowingAndATapCountsTheClickAndOpensIt() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        val banner = list.findViewById<View>(R.id.job_list_banner_view_img_ad)
        // Ad 8003 is the banner's, and its showing must be counted exactly once, even after open()
        // has idled.
        StandIn.waitFor { JobsApi.impressions(StandIn.server, "8003") == 1 }
        StandIn.tap(banner.findViewById(R.id.img_banner))
        // The tap counts one click and starts AdView, with the ad's address in the Url extra.
        StandIn.waitFor { CasesApi.clicks(StandIn.server, "8003") == 1 }
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(AdView::class.java.name, page.component!!.className)
        assertEquals("https://www.app.example/summer", page.getStringExtra("Url"))
    }

    @Test
    fun aTapOnAJobOpensItsDetail() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        StandIn.tap(row(list, "2001").findViewById(R.id.item_job_list_lin_go_next))
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2001", detail.getStringExtra("jobKey"))
        // A job opened from this list carries postType 1.
        assertEquals(1, detail.getIntExtra("postType", 0))
        val page = Robolectric.buildActivity(JobDetailActivity::class.java, detail).setup().get()
        StandIn.waitFor { "假日外場服務生" in StandIn.texts(page.findViewById(R.id.rvJobDetail)) }
        // For worker 1001, the detail's bottom button reads 線上詢問.
        assertEquals("線上詢問", page.findViewById<TextView>(R.id.buttonBottomMenuAsk).text.toString())
    }

    @Test
    fun jobTypePayAndDistanceFromThePhonesPlaceNarrowTheList() {
        StandIn.start()
        StandIn.logIn("1001")
        // the phone's place (the lat/lng prefs) is in 信義區, its location on and allowed
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("public", Context.MODE_PRIVATE).edit().putString("lat", "25.033").putString("lng", "121.565").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (screen, list) = open()
        StandIn.tap(screen, R.id.part_job_list_txtv_filter)
        pickFilter(screen, R.id.occupationToggle, R.id.occupationGrid, "餐飲", "活動")
        pickFilter(screen, R.id.toggle7, R.id.list7, "時薪")
        pickFilter(screen, R.id.toggle8, R.id.list8, "3公里內")
        StandIn.tap(screen, R.id.confirmButton)
        // 2003 is paid by the day, 2004 is a shop job, 2008 lies 3.3 km away
        StandIn.waitFor { jobs(list) == listOf("2001", "2006") }
    }

    @Test
    fun aTapOnARowsHeartCollectsTheJob() {
        StandIn.start()
        StandIn.logIn("1001")
        val (screen, list) = open()
        StandIn.tap(row(list, "2004").findViewById(R.id.item_job_list_collect_icon))
        StandIn.waitFor { screen.isCollectContaining("2004") }
        // The row is fetched again after the tap, because the recycler may have rebound it.
        val heart = row(list, "2004").findViewById<ImageView>(R.id.item_job_list_collect_icon)
        // The heart is judged by the resource its drawable was created from.
        assertEquals(R.drawable.img_favorite_fill, shadowOf(heart.drawable).createdFromResId)
    }
}
