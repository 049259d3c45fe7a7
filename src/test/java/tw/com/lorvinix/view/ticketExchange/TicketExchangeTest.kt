/*
 * Robolectric test of the voucher tabs of TicketExchange for member 1001. The tab helper taps a
 * title, draws frames so the pager scrolls, and returns the shown page's view through its
 * FragmentPagerAdapter tag. The test checks that 已使用 lists two vouchers and answers a tap with the
 * used toast, that 已過期 lists 早餐店折價券, and that 可使用 does not.
 */
package tw.com.lorvinix.view.ticketExchange

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.forum.Forum
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class TicketExchangeTest {

    /** Taps the tab titled [title] in the tab strip and gives the page the pager shows then. */
    private fun tab(screen: TicketExchange, title: String): View {
        val strip = screen.findViewById<View>(R.id.point_exchange_tabs)
        val titles = ArrayList<View>().also { strip.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
        // The text search also matches partial texts and views other than TextViews, so single()
        // keeps only the TextView whose text equals the title exactly.
        StandIn.tap(titles.single { it is TextView && it.text == title })
        // the pager scrolls to the page as the window draws its frames (which the test draws)
        repeat(2) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Each round draws the decor view into an offscreen bitmap, the draw pass the pager's
            // scroll waits on; two rounds give the scroll time to finish.
            screen.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
        val pager = screen.findViewById<ViewPager>(R.id.point_exchange_viewpager)
        // The tag is built after the frames, so currentItem is already the tapped tab's position.
        return screen.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!.requireView()
    }

    @Test
    fun usedAndExpiredVouchersShowUnderTheirTabs() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = Robolectric.buildActivity(TicketExchange::class.java).setup().get()
        val used = tab(screen, "已使用")
        val usedList = used.findViewById<RecyclerView>(R.id.point_mine_sub_page_recycler)
        StandIn.waitFor { StandIn.shownRow(usedList, "便利商店飲料券") != null }
        assertEquals(2, StandIn.drawnRows(usedList))
        StandIn.tap(StandIn.shownRow(usedList, "便利商店飲料券")!!.findViewById(R.id.point_ticket_main))
        // Tapping a used voucher answers with this toast.
        assertEquals("咕咕～你已經使用過囉", ShadowToast.getTextOfLatestToast())
        // the voucher whose date has passed is listed as expired, not as usable
        val expired = tab(screen, "已過期")
        StandIn.waitFor { Forum.row(expired, R.id.point_mine_sub_page_recycler, "早餐店折價券") != null }
        val usable = tab(screen, "可使用")
        // Waiting for some row first keeps the null check from passing just because the usable
        // list has not loaded yet.
        StandIn.waitFor { Forum.rows(usable, R.id.point_mine_sub_page_recycler).isNotEmpty() }
        assertNull(Forum.row(usable, R.id.point_mine_sub_page_recycler, "早餐店折價券"))
    }
}
