/*
 * Tests the ContactMainNew contact list: its order and unread count, the unread filter returned by
 * ContactFilterActivity, pinning and deleting through the long-press menu, and filtering by one of
 * an employer's jobs. Each test starts StandIn, logs a member in, builds the screen and waits on
 * the ListView adapter's count, since the list loads asynchronously. Rows are read through
 * adapter.getView(position, null, list), which builds a fresh row for that position whatever is
 * drawn. viewWithText finds views by their visible text where the tests have no id to use.
 */
package tw.com.fenrilor

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import tw.com.fenrilor.contactActivity.ContactFilterActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ContactMainNewTest {

    @Test
    fun aWorkerSeesTheirConversationsNewestFirstWithTheUnreadCount() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = Robolectric.buildActivity(ContactMainNew::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.lvContactMainList)
        // Two conversations, and the 全部 tab label counts one unread message.
        StandIn.waitFor { list.adapter.count == 2 && screen.findViewById<TextView>(R.id.tvContactMainMode0).text == "全部(1)" }
        // Both rows are also laid out as children of the ListView, not just present in the
        // adapter.
        assertEquals(2, StandIn.drawnRows(list))
        val row = list.adapter.getView(0, null, list)
        assertEquals("好味小吃店", row.findViewById<TextView>(R.id.txtv_itemCompName).text)
        assertEquals("假日外場服務生", row.findViewById<TextView>(R.id.txtv_itemTitle).text)
        assertEquals("您好，請問週六可以上班嗎？", row.findViewById<TextView>(R.id.txtv_itemDesc).text)
        // The first row's unread badge reads 1, matching the tab label.
        assertEquals("1", row.findViewById<TextView>(R.id.txtv_itemMsgNum).text)
        assertEquals("週末活動工作人員", list.adapter.getView(1, null, list).findViewById<TextView>(R.id.txtv_itemTitle).text)
    }

    @Test
    fun anEmployerFiltersTheListToUnreadConversations() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val controller = Robolectric.buildActivity(ContactMainNew::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<ListView>(R.id.lvContactMainList)
        // The employer has three conversations before filtering.
        StandIn.waitFor { list.adapter.count == 3 }

        StandIn.tap(screen, R.id.tvContactMainFilter)
        // Robolectric does not launch the filter screen itself, so its intent is taken here and
        // built by hand.
        val opened = shadowOf(screen).nextStartedActivity
        val filter = Robolectric.buildActivity(ContactFilterActivity::class.java, opened).setup().get()
        // Idling the main looper runs the work the filter screen posted during setup before its
        // views are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the option row holds the click
        StandIn.tap(viewWithText(filter.window.decorView, filter.getString(R.string.tw_filter_read_unread))!!.parent as View)
        StandIn.tap(filter, R.id.btnConfirm)
        // Passes the filter's result intent back to the list screen as the answer to the intent it
        // started.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(filter).resultIntent)

        // One unread conversation is left after the filter.
        StandIn.waitFor { list.adapter.count == 1 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("張同學", row.findViewById<TextView>(R.id.txtv_itemTitle).text)
    }

    @Test
    fun aWorkerPinsAConversationOnTopAndDeletesAnother() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = Robolectric.buildActivity(ContactMainNew::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { list.adapter.count == 2 }
        // getChildAt needs the rows laid out, so the test waits for two drawn children before the
        // long press.
        StandIn.waitFor { StandIn.drawnRows(list) == 2 }
        StandIn.longPress(list.getChildAt(1).findViewById(R.id.itemRow))
        // In the long-press menu, the lin_camera row pins the conversation.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera))
        // The pinned conversation moves from the second row to the first.
        StandIn.waitFor { list.adapter.getView(0, null, list).findViewById<TextView>(R.id.txtv_itemTitle).text == "週末活動工作人員" }
        assertEquals(View.VISIBLE, list.adapter.getView(0, null, list).findViewById<View>(R.id.img_top_up).visibility)

        // The list is redrawn after pinning, so the children are awaited again before the next
        // long press.
        StandIn.waitFor { StandIn.drawnRows(list) == 2 }
        // Row 1 is now the other, unpinned conversation.
        StandIn.longPress(list.getChildAt(1).findViewById(R.id.itemRow))
        // lin_image is the delete row, confirmed by the alert's positive button.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_image))
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        StandIn.waitFor { list.adapter.count == 1 }
        // A new screen reloads the list, so the deletion and the pin are checked as the server
        // keeps them.
        val again = Robolectric.buildActivity(ContactMainNew::class.java).setup().get().findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { again.adapter.count == 1 }
        assertEquals("週末活動工作人員", again.adapter.getView(0, null, again).findViewById<TextView>(R.id.txtv_itemTitle).text)
    }

    @Test
    fun anEmployerShowsTheConversationsOfOneOfTheirJobs() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(ContactMainNew::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { list.adapter.count == 3 }
        // The first tap opens the panel of the employer's jobs.
        StandIn.tap(screen, R.id.tvContactMainJobFilter)
        val jobs = screen.findViewById<RecyclerView>(R.id.rvContactMainJobs)
        StandIn.waitFor { viewWithText(jobs, "假日外場服務生") != null }
        // The tap goes to the whole item view containing the job's text, not to the TextView.
        StandIn.tap(jobs.findContainingItemView(viewWithText(jobs, "假日外場服務生")!!)!!)
        // The list is checked only after the filter control is tapped a second time.
        StandIn.tap(screen, R.id.tvContactMainJobFilter)
        StandIn.waitFor { list.adapter.count == 2 }
        // In the employer's rows txtv_itemCompName carries the job title, so both rows showing it
        // confirms the filter.
        for (i in 0..1) assertEquals("假日外場服務生", list.adapter.getView(i, null, list).findViewById<TextView>(R.id.txtv_itemCompName).text)
    }

    /**
     * Depth-first search in child order; returns the first TextView whose whole text equals text
     * exactly, or null if none does.
     */
    private fun viewWithText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        // Returns as soon as any child's subtree has a match, so later children are not searched.
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
