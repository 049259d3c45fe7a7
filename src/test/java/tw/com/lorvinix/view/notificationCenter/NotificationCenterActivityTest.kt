/*
 * Checks in Robolectric that tapping a notice reports it read to the server, and that the notice
 * shows in regular rather than bold type when the notification center opens again. titleOf polls
 * the drawn rows of the list until one of them shows the wanted title.
 */
package tw.com.lorvinix.view.notificationCenter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.StandIn
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class NotificationCenterActivityTest {

    /** The title view of the notice row with this title, once the list has it. */
    private fun titleOf(center: NotificationCenterActivity, title: String): TextView {
        val list = center.findViewById<RecyclerView>(ViewIds.rvNotificationCenterList)
        // Declared outside the waited block so the match outlives it; waitFor reruns the block
        // until it returns true.
        var found: TextView? = null
        StandIn.waitFor {
            found = (0 until StandIn.drawnRows(list)).mapNotNull { list.getChildAt(it).findViewById<TextView>(ViewIds.tvItemNotificationCenterTitle) }
                .firstOrNull { it.text == title }
            found != null
        }
        return found!!
    }

    @Test
    fun aTappedNoticeStaysRead() {
        StandIn.start()
        StandIn.logIn("1001")
        val center = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        val unread = titleOf(center, "收藏的工作有新消息")
        assertEquals(Typeface.DEFAULT_BOLD, unread.typeface)
        assertEquals(2, StandIn.drawnRows(center.findViewById(ViewIds.rvNotificationCenterList)))
        // Walks up from the title to the view directly inside the RecyclerView, which is the whole
        // row, and taps that row.
        StandIn.tap(generateSequence(unread as View) { it.parent as? View }.first { it.parent is RecyclerView })
        // Waits for the read report's log line, so the server has recorded it before the center is
        // opened again.
        StandIn.waitFor { StandIn.server.log().any { it.startsWith("notice/read 1001 ") } }

        val again = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        assertEquals(Typeface.DEFAULT, titleOf(again, "收藏的工作有新消息").typeface)
    }
}
