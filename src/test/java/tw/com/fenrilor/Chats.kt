package tw.com.fenrilor

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chats a test opens. A chat polls every 3 s until paused: the test's @After calls [stopPolling], so no stale poll reaches a later test. */
class Chats {
    private val opened = mutableListOf<ActivityController<ContactInstantDetail>>()

    fun start(intent: Intent): ContactInstantDetail =
        Robolectric.buildActivity(ContactInstantDetail::class.java, intent).also { opened += it }.setup().get()

    /** The chat of a conversation (the first unless [row]) in the signed-in member's contact list, opened from it. */
    fun openFromContacts(row: Int = 0): ContactInstantDetail {
        val list = Robolectric.buildActivity(ContactMainNew::class.java).setup().get().findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { list.adapter.count > row }
        list.adapter.getView(row, null, list).findViewById<View>(R.id.itemRow).performClick()
        return start(shadowOf(list.context as ContactMainNew).nextStartedActivity)
    }

    fun stopPolling() = opened.forEach { it.pause() }

    /** The view [id] of the message at [position], bound as the chat's list binds it. */
    fun cardButton(chat: ContactInstantDetail, position: Int, id: Int): View {
        val list = chat.findViewById<RecyclerView>(R.id.recycleView_result)
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        list.adapter!!.bindViewHolder(holder, position)
        return holder.itemView.findViewById(id)
    }
}
