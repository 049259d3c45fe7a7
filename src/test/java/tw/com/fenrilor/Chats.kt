package tw.com.fenrilor

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The chats a test opens. A chat polls every 3 s until paused: the test's @After calls [stopPolling], so no stale poll reaches a later test. */
class Chats {
    private val opened = mutableListOf<ActivityController<ContactInstantDetail>>()

    fun start(intent: Intent): ContactInstantDetail =
        Robolectric.buildActivity(ContactInstantDetail::class.java, intent).also { opened += it }.setup().get()

    /** The chat of a conversation (the first unless [row]) in the signed-in member's contact list, opened by tapping its row. */
    fun openFromContacts(row: Int = 0): ContactInstantDetail {
        val contacts = Robolectric.buildActivity(ContactMainNew::class.java).setup().get()
        val list = contacts.findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { list.adapter.count > row && StandIn.drawnRows(list) > row }
        StandIn.tap(list.getChildAt(row).findViewById(R.id.itemRow))
        return start(shadowOf(contacts).nextStartedActivity)
    }

    fun stopPolling() = opened.forEach { it.pause() }

    /** The view [id] of the message at [position], as the chat's list draws it once scrolled to it. */
    fun cardButton(chat: ContactInstantDetail, position: Int, id: Int): View {
        val list = chat.findViewById<RecyclerView>(R.id.recycleView_result)
        list.scrollToPosition(position)
        StandIn.waitFor { list.isShown && list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }
}
