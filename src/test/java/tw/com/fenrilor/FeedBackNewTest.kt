/*
 * Tests the FeedBackNew form: a filled form is sent to the server, an empty one is stopped by its
 * own checks, and a mail address the server refuses marks the mail field. fillIn picks a type
 * through the ReportTypeMenu screen, whose result is handed back by hand because Robolectric
 * starts no activity itself, and then types the message. row locates fields by position in the
 * form's main layout, so it depends on the rows' order.
 */
package tw.com.fenrilor

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.AlteLio.ReportTypeMenu
import unnamed.ViewIds
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class FeedBackNewTest {

    /** The form's rows: title and field of the type (0, 1), of the message (2, 3), of the e-mail (4, 5). */
    private fun row(page: FeedBackNew, i: Int): View = page.findViewById<LinearLayout>(ViewIds.lin_feedback_main_view).getChildAt(i)

    /** Picks the first type of the menu the type field opens, and types the message. */
    private fun fillIn(page: FeedBackNew, message: String) {
        // Tapping the type field starts ReportTypeMenu for a result.
        StandIn.tap(row(page, 1).findViewById(R.id.lin_text))
        val asked = shadowOf(page).nextStartedActivityForResult
        val menu = Robolectric.buildActivity(ReportTypeMenu::class.java, asked.intent).setup().get()
        // Picks the menu's first row.
        StandIn.tapRow(menu.findViewById(ViewIds.listview_right), 0)
        // Hands the menu's own result code and intent back to the form.
        shadowOf(page).receiveResult(asked.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        // The message row is tapped before its text is set, as a user would.
        StandIn.tap(row(page, 3).findViewById(R.id.lin_text))
        row(page, 3).findViewById<EditText>(R.id.edit_input).setText(message)
    }

    @Test
    fun feedbackIsSent() {
        StandIn.start()
        StandIn.logIn("1001", mail = "worker@app.example")
        val page = Robolectric.buildActivity(FeedBackNew::class.java).setup().get()
        fillIn(page, "換手機後收不到通知")
        StandIn.tap(page, ViewIds.btn_send)
        // The server log records the type, the sender's mail and the message in one line.
        StandIn.waitFor { StandIn.server.log().contains("feedback 6009 from worker@app.example: 換手機後收不到通知") }
    }

    @Test
    fun anEmptyFormIsNotSent() {
        StandIn.start()
        // No one is logged in; the form's own checks must stop the send before any request.
        val page = Robolectric.buildActivity(FeedBackNew::class.java).setup().get()
        StandIn.tap(page, ViewIds.btn_send)
        val typeError = row(page, 0).findViewById<TextView>(R.id.txtv_error)
        assertEquals(View.VISIBLE, typeError.visibility)
        assertEquals("你的問題類型是什麼呢？", typeError.text.toString())
        // The message row, index 2, shows its error as well.
        assertEquals(View.VISIBLE, row(page, 2).findViewById<TextView>(R.id.txtv_error).visibility)
        // The bottom button switcher stays on its first child, so sending never started.
        assertEquals(0, page.findViewById<ViewSwitcher>(ViewIds.vsFeedbackBottomButton).displayedChild)
    }

    @Test
    fun theServersRefusalMarksTheField() {
        StandIn.start()
        // A mail value that is not an address, which the server refuses.
        StandIn.logIn("1001", mail = "worker")
        val page = Robolectric.buildActivity(FeedBackNew::class.java).setup().get()
        fillIn(page, "無法上傳照片")
        StandIn.tap(page, ViewIds.btn_send)
        val mailError = row(page, 4).findViewById<TextView>(R.id.txtv_error)
        // The error comes with the server's answer, so it is awaited rather than asserted.
        StandIn.waitFor { mailError.visibility == View.VISIBLE && mailError.text.toString() == "請填寫正確的信箱" }
    }
}
