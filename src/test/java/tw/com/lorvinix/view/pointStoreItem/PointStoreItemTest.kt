/*
 * Robolectric tests of redeeming a point-store item. The redeem helper logs a member in, opens
 * PointStore, expects two drawn rows, opens 超商咖啡兌換券 from the intent the store started, waits for
 * the balance, and confirms the redemption in the action sheet. Member 1001 (120 points) ends at
 * 20, follows the notice into TicketExchange and TicketExchangeItem to a serial starting with SN
 * plus its code image, and finds -100 under the 使用紀錄 tab of PointMine. Member 1002 (40 points)
 * gets the refusal toast and keeps 40.
 */
package tw.com.lorvinix.view.pointStoreItem

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import tw.com.lorvinix.view.pointMine.PointMine
import tw.com.lorvinix.view.pointStore.PointStore
import tw.com.lorvinix.view.ticketExchange.TicketExchange
import tw.com.lorvinix.view.ticketExchangeItem.TicketExchangeItem
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PointStoreItemTest {

    /** The member taps item 7001 (100 points) in the store, sees the balance, taps redeem and confirms it in the action sheet. */
    private fun redeem(mid: String, points: String): PointStoreItem {
        StandIn.start()
        StandIn.logIn(mid)
        val store = Robolectric.buildActivity(PointStore::class.java).setup().get()
        val list = store.findViewById<RecyclerView>(R.id.point_store_recycler_list)
        StandIn.waitFor { StandIn.shownRow(list, "超商咖啡兌換券") != null }
        // Both members see exactly two drawn rows in the store, so any other count fails before
        // the item is opened.
        assertEquals(2, StandIn.drawnRows(list))
        StandIn.tap(StandIn.shownRow(list, "超商咖啡兌換券")!!.findViewById(R.id.point_store_left))
        // Rows open pages only through intents; building PointStoreItem from nextStartedActivity
        // carries the tapped item's extras.
        val item = Robolectric.buildActivity(PointStoreItem::class.java, shadowOf(store).nextStartedActivity).setup().get()
        // Comparing against the formatted string means this wait ends only once the member's
        // points are loaded and shown: 120 or 40, depending on the caller.
        StandIn.waitFor { item.findViewById<TextView>(R.id.store_item_txtv_item_mine_point).text == item.getString(R.string.mission_center_my_point, points) }
        StandIn.tap(item, R.id.store_item_btn_button_action)
        // The redemption is confirmed through the sheet's lin_camera row; each test then waits for
        // the outcome.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera))
        return item
    }

    /** Whether the screen shows the text, once the frames due have laid it out. */
    private fun shows(activity: Activity, text: String): Boolean {
        // Idling 50 ms of frames before reading lets pending layouts and binds run, so a caller's
        // waitFor loop can see newly bound rows.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return texts(activity.window.decorView).contains(text)
    }

    @Test
    fun redeemingLowersTheBalanceAndIssuesAVoucherAndALogEntry() {
        val item = redeem("1001", "120")
        // 120 − 100 = 20: once the redemption is accepted, the balance shown drops by the item's
        // price.
        StandIn.waitFor { item.findViewById<TextView>(R.id.store_item_txtv_item_mine_point).text == item.getString(R.string.mission_center_my_point, "20") }
        // the notice of the exchange leads to the member's vouchers
        StandIn.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm) != null }
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        // btn_confirm on the notice starts TicketExchange; building it from that intent opens the
        // member's voucher list.
        val vouchers = Robolectric.buildActivity(TicketExchange::class.java, shadowOf(item).nextStartedActivity).setup().get()
        StandIn.waitFor { shows(vouchers, "超商咖啡兌換券") }
        // the voucher shows its serial and the serial's code picture
        StandIn.tap(StandIn.shownRow(vouchers.findViewById(R.id.point_mine_sub_page_recycler), "超商咖啡兌換券")!!.findViewById(R.id.point_ticket_main))
        val voucher = Robolectric.buildActivity(TicketExchangeItem::class.java, shadowOf(vouchers).nextStartedActivity).setup().get()
        val serial = voucher.findViewById<TextView>(R.id.store_item_txtv_item_code_1)
        // The voucher page fills in the serial during its own load, so the test waits for the SN
        // prefix instead of reading the text at once.
        StandIn.waitFor { serial.text.startsWith("SN") }
        assertEquals(View.VISIBLE, voucher.findViewById<View>(R.id.store_item_img_item_code_1).visibility)
        // the history lists the exchange under its tab of points used
        val history = Robolectric.buildActivity(PointMine::class.java).setup().get()
        // findViewsWithText searches only the tab strip; single() fails if 使用紀錄 matches no view or
        // more than one.
        val titles = ArrayList<View>().also { history.findViewById<View>(R.id.point_mine_tabs).findViewsWithText(it, "使用紀錄", View.FIND_VIEWS_WITH_TEXT) }
        StandIn.tap(titles.single())
        val pager = history.findViewById<ViewPager>(R.id.point_mine_viewpager)
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this
        // finds the fragment of the page shown after the tab tap.
        val used = history.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!
        StandIn.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS).let { "-100" in texts(used.requireView()) } }
        // At least two rows must be drawn, so the new -100 entry appears alongside other entries
        // rather than alone.
        assertTrue(StandIn.drawnRows(used.requireView().findViewById(R.id.point_mine_sub_page_recycler)) >= 2)
    }

    @Test
    fun redeemingWithTooFewPointsShowsTheRefusal() {
        // Member 1002 has 40 points, below the item's 100, so the server refuses and the page
        // shows a toast instead of the notice.
        val item = redeem("1002", "40")
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("啾幣不足，無法兌換", ShadowToast.getTextOfLatestToast())
        // After the refusal the balance still reads 40, so a refused redemption leaves the shown
        // balance unchanged.
        assertEquals(item.getString(R.string.mission_center_my_point, "40"), item.findViewById<TextView>(R.id.store_item_txtv_item_mine_point).text)
    }
}
