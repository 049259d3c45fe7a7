package tw.com.fenrilor

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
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

/**
 * Taps the row [position] of [list] as a user does: scrolled into view, a touch (down, up) on the window at the row's
 * centre, which the list takes (its rows are not clickable themselves, the list calls its item click listener).
 */
fun tapRow(list: AbsListView, position: Int) {
    list.setSelection(position)
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    val row = list.getChildAt(position - list.firstVisiblePosition)
    val window = list.rootView
    val at = IntArray(2).also { row?.getLocationInWindow(it) }
    val x = at[0] + (row?.width ?: 0) / 2f
    val y = at[1] + (row?.height ?: 0) / 2f
    check(row != null && list.isShown && row.height > 0 && x < window.width && y < window.height && y >= 0) { "row $position not on screen" }
    touch(window, x, y, 0)
    // the list calls its item click listener once the row's pressed state has shown
    ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 50L, TimeUnit.MILLISECONDS)
}

/** Presses [view] as a user does, long enough for a long press. */
fun longPress(view: View) {
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    check(view.isShown && view.height > 0) { "not on screen" }
    touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f, android.view.ViewConfiguration.getLongPressTimeout() + 100L)
}

private fun touch(window: View, x: Float, y: Float, holdMillis: Long) {
    val down = SystemClock.uptimeMillis()
    MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
    if (holdMillis > 0) ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS)
    MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
    shadowOf(Looper.getMainLooper()).idle()
}
