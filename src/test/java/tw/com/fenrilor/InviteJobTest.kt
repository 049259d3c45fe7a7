/*
 * Tests interview booking across InviteJob and the chat. An employer picks a date and time in
 * BookingDateTimeDialog, fills the InviteJob form and sends it, and the worker accepts the card in
 * their chat. Other tests cover a mobile number the form refuses, a worker declining and an
 * employer cancelling. As in the other chat tests, the shared Chats opens conversations from the
 * member's contact list and stops their polling after each test, and each member is logged in
 * again before their screen is used.
 */
package tw.com.fenrilor

import android.app.AlertDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.BookingDateTimeDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class InviteJobTest {
    private val chats = Chats()

    @Test
    fun anEmployerBooksAnInterviewFromTheChatAndTheWorkerAcceptsIt() {
        StandIn.start()
        val hirerChat = openChat("1002", "2")
        // Returns the form already filled, so only the submit remains.
        val invite = bookTomorrowAtTen(hirerChat)
        StandIn.tap(invite, R.id.submit2)
        // The form finishes only when the booking succeeds.
        StandIn.waitFor { invite.isFinishing }

        val chat = openChat("1001", "1")
        // Two entries: the seeded greeting and the invitation card.
        StandIn.waitFor { chat.messageList.size == 2 }
        val card = chat.messageList[1]
        assertEquals("面試邀請", card.interview_title)
        // tomorrow() builds the date without zero padding, so the ninth day of a month ends in
        // "-9", not "-09".
        assertEquals(tomorrow() + " 10:00", card.interview_datetime)
        StandIn.tap(chats.cardButton(chat, 1, R.id.id_confirm))
        // Accepting opens a dialog fragment, which is looked up once the fragment list is not
        // empty.
        StandIn.waitFor { chat.supportFragmentManager.fragments.isNotEmpty() }
        // single() also checks that only one fragment is present.
        StandIn.tap((chat.supportFragmentManager.fragments.single() as DialogFragment).dialog!!.findViewById(R.id.secondaryButton))
        // Status "2" marks the invitation as accepted.
        StandIn.waitFor { chat.messageList[1].interview_status == "2" }
        // the holder that draws the accepted card, bound again to an unanswered invitation as the list recycles it
        val holder = chat.findViewById<RecyclerView>(R.id.recycleView_result).findViewHolderForAdapterPosition(1)!!
        val confirm = holder.itemView.findViewById<TextView>(R.id.id_confirm)
        StandIn.waitFor { confirm.text == "面試已接受" }
        // Status "1" is an unanswered invitation; rebinding must restore its caption and the
        // decline button.
        chat.messageList[1].interview_status = "1"
        chat.findViewById<RecyclerView>(R.id.recycleView_result).adapter!!.bindViewHolder(holder, 1)
        assertEquals("接受面試", confirm.text)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.id_decline).visibility)

        logIn("1002", "2")
        // Chats.start with the earlier chat's intent builds a new chat screen, which loads the
        // current state from the server.
        val again = chats.start(hirerChat.intent)
        StandIn.waitFor { again.messageList.size == 2 }
        // The header's apply name field now reads 已約面試.
        assertEquals("已約面試", again.findViewById<TextView>(R.id.txtv_apply_name).text)
    }

    @Test
    fun aBookingWithAWrongMobileIsRefusedAtThatField() {
        StandIn.start()
        val invite = bookTomorrowAtTen(openChat("1002", "2"))
        // first throws if no such item exists; bookTomorrowAtTen has already waited for it.
        val mobile = invite.formManager.items.first { it.field_name == "contact_mobile" }
        // A four-digit number, too short for a mobile.
        mobile.edit_input.setText("0912")
        StandIn.tap(invite, R.id.submit2)
        StandIn.waitFor { mobile.txtv_error.text.isNotEmpty() }
        assertEquals("請輸入正確的手機號碼", mobile.txtv_error.text)
        // The form stays open while a field is in error.
        assertEquals(false, invite.isFinishing)
    }

    @Test
    fun aWorkerDeclinesAnInterviewFromItsPage() {
        StandIn.start()
        val chat = openChat("1003", "1")
        StandIn.waitFor { chat.messageList.size == 2 }
        // The card at position 0 opens the interview's own InviteJob page.
        StandIn.tap(chats.cardButton(chat, 0, R.id.id_button))
        val invite = Robolectric.buildActivity(InviteJob::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The title shows once the page has loaded the pending interview.
        StandIn.waitFor { invite.titleView.text == "面試待接受" }
        StandIn.tap(invite, R.id.btn_decline)
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        StandIn.waitFor { invite.isFinishing }

        // Reopening loads the conversation again, so the title comes from the server.
        val again = openChat("1003", "1")
        StandIn.waitFor { again.messageList.size == 2 }
        assertEquals("面試邀請（已婉拒）", again.messageList[0].interview_title)
    }

    @Test
    fun anEmployerCancelsAnInterviewFromItsPageAndTheWorkerSeesItCancelled() {
        StandIn.start()
        val hirerChat = openChat("1002", "2", 1) // with 1003, whose seeded interview waits for an answer
        StandIn.waitFor { hirerChat.messageList.size == 2 }
        StandIn.tap(chats.cardButton(hirerChat, 0, R.id.id_button))
        val invite = Robolectric.buildActivity(InviteJob::class.java, shadowOf(hirerChat).nextStartedActivity).setup().get()
        StandIn.waitFor { invite.titleView.text == "面試待接受" }
        StandIn.tap(invite, R.id.btn_decline) // the employer's 取消面試
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)) // the reason
        StandIn.waitFor { invite.isFinishing }

        val chat = openChat("1003", "1")
        StandIn.waitFor { chat.messageList.size == 2 }
        // The worker's card title reports the cancellation.
        assertEquals("面試邀請（已取消）", chat.messageList[0].interview_title)
    }

    private fun tomorrow(): String {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // Calendar.MONTH counts from 0, hence the + 1.
        return "${day.get(Calendar.YEAR)}-${day.get(Calendar.MONTH) + 1}-${day.get(Calendar.DAY_OF_MONTH)}"
    }

    /** The employer taps 約時間 in the chat, picks tomorrow 10:00 and gets the booking form, filled. */
    private fun bookTomorrowAtTen(hirerChat: ContactInstantDetail): InviteJob {
        StandIn.waitFor { hirerChat.messageList.size == 1 }
        // lin_active opens the date and time dialog.
        StandIn.tap(hirerChat, R.id.lin_active)
        val picker = ShadowDialog.getLatestDialog() as BookingDateTimeDialog
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // DatePicker.updateDate also counts months from 0, so Calendar's month goes in unchanged.
        picker.datePage.findViewById<DatePicker>(R.id.dpPublishedDate)
            .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.timePage.findViewById<TimePicker>(R.id.tpTimePicker).apply { hour = 10; minute = 0 }
        // Confirming starts InviteJob with the chosen date and time.
        StandIn.tap(picker.findViewById(R.id.btConfirm))
        val invite = Robolectric.buildActivity(InviteJob::class.java, shadowOf(hirerChat).nextStartedActivity).setup().get()
        // The form's items are built asynchronously; the mobile field is usable only once its
        // edit_input exists.
        StandIn.waitFor { invite.formManager.items.any { it.field_name == "contact_mobile" && it.edit_input != null } }
        return invite
    }

    @After
    fun stopPolling() = chats.stopPolling()

    /**
     * Unlike the chat test's logIn, this one only logs in and sets no profile fields.
     */
    private fun logIn(mid: String, mode: String) = StandIn.logIn(mid, mode)

    /** The chat of a conversation (the first by default) in the member's contact list, opened from it. */
    private fun openChat(mid: String, mode: String, row: Int = 0): ContactInstantDetail {
        // The login must come first, since openFromContacts opens the list of whoever is logged
        // in.
        logIn(mid, mode)
        return chats.openFromContacts(row)
    }
}
