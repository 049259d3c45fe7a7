package tw.com.fenrilor

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ContactInstantDetailTest {

    @Test
    fun aWorkerAsksAboutAJobTheEmployerReadsItAndTheReplyShowsAtTheNextPoll() {
        StandIn.start()
        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        send(chat, "週六可以，幾點開始？")

        val hirerChat = openChat("1002", "2")
        StandIn.waitFor { hirerChat.messageList.size == 2 }
        assertEquals("週六可以，幾點開始？", hirerChat.messageList[1].content)
        send(hirerChat, "早上十點，謝謝")

        // the worker's chat polls every 3 s
        logIn("1001", "1")
        StandIn.waitFor { chat.messageList.size == 3 }
        assertEquals("早上十點，謝謝", chat.messageList[2].content)
    }

    @Test
    fun anEmployerBlocksAWorkerWhoseMessagesAreThenRefused() {
        StandIn.start()
        val hirerChat = openChat("1002", "2")
        StandIn.waitFor { hirerChat.messageList.size == 1 }
        hirerChat.findViewById<View>(2131296485).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_reupload).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.waitFor { hirerChat.findViewById<View>(R.id.lin_block).visibility == View.VISIBLE }
        assertEquals("你已封鎖此用戶", hirerChat.findViewById<TextView>(R.id.txtv_block_text).text)

        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        send(chat, "請問還在嗎？")
        assertEquals("對方已封鎖你，無法傳送訊息", ShadowToast.getTextOfLatestToast())
        assertEquals(1, chat.messageList.size)
    }

    /** A member whose profile is complete (the chat polls only for them). */
    private fun logIn(mid: String, mode: String) {
        StandIn.logIn(mid, mode, "m$mid@app.example")
        val app = AppPreferences.instance
        app.name = "name$mid"
        app.mobile = "09120000$mid"
        app.photo = "photo$mid"
        app.isIdNumberExists = true
        app.isInterviewHelpCloseTime2 = true
    }

    private fun send(chat: ContactInstantDetail, text: String) {
        chat.findViewById<EditText>(R.id.edit_message).setText(text)
        chat.findViewById<View>(R.id.btn_send).performClick()
        StandIn.waitFor { chat.messageList.none { it.isSending } }
    }

    /** The chat of the first conversation in the member's contact list, opened from it. */
    private fun openChat(mid: String, mode: String): ContactInstantDetail {
        logIn(mid, mode)
        val list = Robolectric.buildActivity(ContactMainNew::class.java).setup().get().findViewById<ListView>(R.id.lvContactMainList)
        StandIn.waitFor { list.adapter.count > 0 }
        list.adapter.getView(0, null, list).findViewById<View>(R.id.itemRow).performClick()
        val intent = shadowOf(list.context as ContactMainNew).nextStartedActivity
        return Robolectric.buildActivity(ContactInstantDetail::class.java, intent).setup().get()
    }
}
