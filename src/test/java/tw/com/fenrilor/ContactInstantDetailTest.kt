/*
 * Drives the ContactInstantDetail chat screen end to end under Robolectric. A worker (member 1001,
 * mode "1") and an employer (1002, mode "2") open the same conversation, send messages, block,
 * report, upload photos and answer cards, and each result is checked on the other side's screen.
 * Every test first calls StandIn.start(), then openChat, which logs a member in through logIn and
 * opens one of their conversations through the shared Chats. Because logIn rewrites the single
 * AppPreferences instance, a test must log the right member in again before it acts on or waits
 * for a chat that is already open. Screens load and poll asynchronously, so results are awaited
 * with StandIn.waitFor rather than asserted at once.
 */
package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.com.lorvinix.view.repayPeace.RepayPeaceActivity
import tw.com.lorvinix.view.repayPeace.RepayPeaceSuccessActivity
import unnamed.AppConfigPresenter
import unnamed.AppPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import unnamed.TargetPopupDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ContactInstantDetailTest {
    /**
     * One Chats per test instance, shared by openChat, the card lookups and stopPolling, so the
     * same object that opened the chats also stops them.
     */
    private val chats = Chats()

    /**
     * Runs after every test, so the polling started by the chats this test opened does not carry
     * on into the next test.
     */
    @After
    fun stopPolling() = chats.stopPolling()

    @Test
    fun aWorkerAsksAboutAJobTheEmployerReadsItAndTheReplyShowsAtTheNextPoll() {
        StandIn.start()
        val chat = openChat("1001", "1")
        // The conversation starts with one seeded message, and the list fills asynchronously, so
        // sending before the count reaches 1 would race the first load.
        StandIn.waitFor { chat.messageList.size == 1 }
        send(chat, "週六可以，幾點開始？")

        // openChat logs the employer in, so from here AppPreferences holds 1002 and not the
        // worker.
        val hirerChat = openChat("1002", "2")
        // Two entries: the seeded greeting, then the worker's question, which is at index 1.
        StandIn.waitFor { hirerChat.messageList.size == 2 }
        assertEquals("週六可以，幾點開始？", hirerChat.messageList[1].content)
        send(hirerChat, "早上十點，謝謝")

        // the worker's chat polls every 3 s
        logIn("1001", "1")
        // Three entries: the seeded greeting, the question and the employer's reply, which arrives
        // only through the worker chat's poll after the re-login.
        StandIn.waitFor { chat.messageList.size == 3 }
        assertEquals("早上十點，謝謝", chat.messageList[2].content)
    }

    @Test
    fun theEmployersNewMessageShowsInTheWorkersNewMessageBanner() {
        StandIn.start()
        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        val hirerChat = openChat("1002", "2")
        StandIn.waitFor { hirerChat.messageList.size == 1 }
        send(hirerChat, "早上十點，謝謝")

        // the worker's chat polls every 3 s
        logIn("1001", "1")
        // Two entries: the seeded greeting and the employer's reply, picked up by the worker
        // chat's poll.
        StandIn.waitFor { chat.messageList.size == 2 }
        // The banner is checked on the worker's chat object opened before the employer's, so it is
        // the poll, not a fresh open, that shows it.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.lin_new_message).visibility)
        assertEquals("早上十點，謝謝", chat.findViewById<TextView>(R.id.txtv_new_message).text.toString())
    }

    @Test
    fun anEmployerBlocksAWorkerWhoseMessagesAreRefusedUntilUnblocked() {
        StandIn.start()
        val hirerChat = openChat("1002", "2")
        StandIn.waitFor { hirerChat.messageList.size == 1 }
        StandIn.tap(hirerChat, R.id.btnRepayPeace) // the header's "more" button
        // In the more-menu dialog, the lin_reupload row is the one that leads, once the alert is
        // confirmed, to the blocked state checked below.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_reupload))
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        // The bar is awaited because it may show only after the tap has returned.
        StandIn.waitFor { hirerChat.findViewById<View>(R.id.lin_block).visibility == View.VISIBLE }
        assertEquals("你已封鎖此用戶", hirerChat.findViewById<TextView>(R.id.txtv_block_text).text)

        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        // The send is refused, so no entry is added and send's wait for a message with isSending
        // set returns at once.
        send(chat, "請問還在嗎？")
        assertEquals("對方已封鎖你，無法傳送訊息", ShadowToast.getTextOfLatestToast())
        // Still only the seeded greeting: the refused text never entered the list.
        assertEquals(1, chat.messageList.size)

        // The employer logs in again before using hirerChat, since opening the worker's chat left
        // AppPreferences holding 1001.
        logIn("1002", "2")
        StandIn.tap(hirerChat, R.id.btnRepayPeace)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_unblock))
        StandIn.waitFor { hirerChat.findViewById<View>(R.id.lin_block).visibility == View.GONE }
        // Back to the worker before sending, for the same reason.
        logIn("1001", "1")
        send(chat, "請問還在嗎？")
        // One copy of the text, from the second attempt; the refused first attempt left nothing
        // behind.
        assertEquals(listOf("您好，請問週六可以上班嗎？", "請問還在嗎？"), chat.messageList.map { it.content })
    }

    @Test
    fun anEmployerReportsTheWorker() {
        StandIn.start()
        val hirerChat = openChat("1002", "2")
        AppConfigPresenter(hirerChat).reload() // the report kinds come with the basic info
        // Both conditions are needed: the seeded message, and a non-empty stored resumeReport
        // value from the reload, which the report list below reads its rows from.
        StandIn.waitFor { hirerChat.messageList.size == 1 && hirerChat.getPref("resumeReport", "resumeReport").isNotEmpty() }
        StandIn.tap(hirerChat, R.id.btnRepayPeace)
        // The lin_image row of the more menu opens the list of report kinds.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_image))
        StandIn.tapRow(ShadowAlertDialog.getLatestAlertDialog().listView, 0)
        // The thank-you text replaces the top line of the chat once the report is accepted.
        StandIn.waitFor { hirerChat.findViewById<TextView>(R.id.txtv_new_message_top).text == "感謝你的問題回報，我們將與求職者聯繫，進行關心。" }
    }

    @Test
    fun aWorkerSendsASafetyNoticeAboutTheJob() {
        StandIn.start()
        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        StandIn.tap(chat, R.id.flSearchLocationBubble) // the header's safety notice bubble
        // Robolectric records a started activity without launching it, so the notice screen is
        // built from the intent the chat handed over.
        val notice = Robolectric.buildActivity(RepayPeaceActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The company name is loaded after setup, so the form is filled only once it shows.
        StandIn.waitFor { notice.findViewById<TextView>(R.id.companyName).text == "好味小吃店" }
        notice.findViewById<EditText>(R.id.addressInput).setText("台北市大安區復興南路一段1號")
        StandIn.tap(notice, R.id.arrivedTime)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the picker to 13:45 before the positive button passes it back to the
        // arrivedTime field.
        picker.updateTime(13, 45)
        StandIn.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("13:45", notice.findViewById<TextView>(R.id.arrivedTime).text.toString())
        StandIn.tap(notice, R.id.submit_button)
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // take it on the next line.
        StandIn.waitFor { shadowOf(notice).peekNextStartedActivity() != null }
        val done = Robolectric.buildActivity(RepayPeaceSuccessActivity::class.java, shadowOf(notice).nextStartedActivity).setup().get()
        // The success text combines the member's name, the chosen time, the company name and the
        // typed address in full-width parentheses.
        assertEquals("林小安 預計 13:45 抵達 好味小吃店（台北市大安區復興南路一段1號）", done.findViewById<TextView>(R.id.friendContentView).text)
    }

    @Test
    fun anEmployerMustSayWhetherTheWorkerCameToAPastInterviewBeforeBookingAgain() {
        StandIn.start()
        val hirerChat = openChat("1002", "2", 2) // job 2003, whose interview of 12/10 was accepted
        // Three entries in this conversation, one of them the accepted interview card.
        StandIn.waitFor { hirerChat.messageList.size == 3 }
        // While the past interview has no answer, the result banner is shown over the chat.
        assertEquals(View.VISIBLE, hirerChat.findViewById<View>(R.id.lin_interview_result_main).visibility)
        assertEquals("林小安 2026-12-10 14:00 有來面試嗎？", hirerChat.findViewById<TextView>(R.id.txtv_interview_result_text).text)
        // lin_active is the booking button; it is refused with a toast until the banner is
        // answered.
        StandIn.tap(hirerChat, R.id.lin_active)
        assertEquals("請先回報是否有面試", ShadowToast.getTextOfLatestToast())

        // Answering that the worker came clears the banner and records the answer in
        // txtv_interview_top.
        StandIn.tap(hirerChat, R.id.btn_interview_result_i_got_it)
        StandIn.waitFor { hirerChat.findViewById<View>(R.id.lin_interview_result_main).visibility == View.GONE }
        assertEquals("已回報：有來面試", hirerChat.findViewById<TextView>(R.id.txtv_interview_top).text)
    }

    @Test
    fun aWorkerSendsAPhotoThatTheEmployerSees() {
        StandIn.start()
        val chat = openChat("1001", "1")
        StandIn.waitFor { chat.messageList.size == 1 }
        // Both permissions are granted in advance, so tapping the camera row starts the camera
        // instead of a permission request.
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        StandIn.tap(chat, R.id.lin_photo_upload)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera))
        // the camera writes its picture to the file the intent names, and answers OK
        val camera = shadowOf(chat).nextStartedActivityForResult
        // EXTRA_OUTPUT names where the camera must write; the !! fails the test if the chat gave
        // no such URI.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is placed under Pictures/AppPhotos in the app's external files dir, named after
        // the URI's last path segment, where the chat reads it back after the result.
        File(File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos"), output.lastPathSegment!!).outputStream().use {
            // A 60 by 80 JPEG at quality 90 is enough for a decodable picture.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries no data intent, because the picture is already in the file.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The second entry must also have its photo set, since it can be listed before the upload
        // completes.
        StandIn.waitFor { chat.messageList.size == 2 && chat.messageList[1].photo != null }

        val hirerChat = openChat("1002", "2")
        StandIn.waitFor { hirerChat.messageList.size == 2 }
        // The employer's copy refers to the same photo value the worker's chat holds.
        assertEquals(chat.messageList[1].photo, hirerChat.messageList[1].photo)
    }

    @Test
    fun anEmployerSetsAnApplicationAsideAndTheWorkerReadsTheReason() {
        StandIn.start()
        // 林小安 applies for job 2001 (as ApplyJob sends it); its card's answers are live while no interview is booked
        applyFor("1001", "2001")
        val hirerChat = openChat("1002", "2") // that conversation, now the newest
        // Two entries: the seeded greeting and the application card from applyFor.
        StandIn.waitFor { hirerChat.messageList.size == 2 }
        // a holder that drew an answered card, bound again to this live one as the list recycles it
        val caption = chats.cardButton(hirerChat, 1, R.id.id_reschedule) as TextView
        val list = hirerChat.findViewById<RecyclerView>(R.id.recycleView_result)
        // The holder is taken from the view's own RecyclerView, so the rebinding below acts on the
        // same item view.
        val holder = list.findContainingViewHolder(caption)!!
        // Binding first as status "2" then as "0" checks that the bind resets the caption an
        // answered card left behind.
        hirerChat.messageList[1].apply_status = "2"
        list.adapter!!.bindViewHolder(holder, 1)
        hirerChat.messageList[1].apply_status = "0"
        list.adapter!!.bindViewHolder(holder, 1)
        // The live card shows 約時間 again, not the answered caption.
        assertEquals("約時間", caption.text)
        StandIn.tap(chats.cardButton(hirerChat, 1, R.id.id_reject))
        val dialog = ShadowDialog.getLatestDialog()
        val reason = dialog.findViewById<EditText>(R.id.reject_reason_input)
        // An empty reason must be refused inside the dialog, without closing it.
        reason.setText("")
        StandIn.tap(dialog.findViewById(R.id.reject_button))
        StandIn.waitFor { dialog.findViewById<View>(R.id.errorText).visibility == View.VISIBLE }
        assertEquals("請輸入不考慮的原因", dialog.findViewById<TextView>(R.id.errorText).text)

        reason.setText("人數已滿，謝謝你")
        StandIn.tap(dialog.findViewById(R.id.reject_button))
        // With a reason given, the dialog closes on success.
        StandIn.waitFor { !dialog.isShowing }
        val chat = openChat("1001", "1")
        // Three entries for the worker: the greeting, the application card, and the reason sent as
        // its own message.
        StandIn.waitFor { chat.messageList.size == 3 }
        // The employer's reject leaves the card's apply_status at "1" on the worker's side.
        assertEquals("1", chat.messageList[1].apply_status)
        assertEquals("人數已滿，謝謝你", chat.messageList[2].content)
    }

    @Test
    fun aSuspendedWorkerWritingToTheEmployerOfThePenaltysJobSeesTheNoShowPopup() {
        StandIn.start()
        logIn("1004", "1")
        // check_app, asked when the member's settings show, finds the account suspended
        Robolectric.buildActivity(Setting::class.java).setup()
        // Waits until the check has stored its result in AppPreferences.annoId; the same value is
        // given below as the Arrest screen's mode extra.
        StandIn.waitFor { AppPreferences.instance.annoId == 3 }
        val notice = Robolectric.buildActivity(Arrest::class.java,
            Intent(RuntimeEnvironment.getApplication(), Arrest::class.java).putExtra("mode", 3)).setup().get()
        StandIn.waitFor { notice.findViewById<TextView>(R.id.txtv_arrest_title).text.toString() == "帳號停權通知" }
        StandIn.tap(notice, R.id.btn_arrest_contact_us)
        // Chats.start builds the chat from the intent the contact-us button started.
        val chat = chats.start(shadowOf(notice).nextStartedActivity)
        var popup: TargetPopupDialog? = null
        StandIn.waitFor {
            // The popup is a fragment added after the chat opens, so it is looked up inside the
            // wait and kept in the outer var once found.
            popup = chat.supportFragmentManager.fragments.filterIsInstance<TargetPopupDialog>().firstOrNull()
            popup != null
        }
        assertEquals("未到職申訴", popup!!.requireView().findViewById<TextView>(R.id.subtitleText).text.toString())
        // The no-show popup cannot be dismissed by back or outside taps, so the member must act on
        // it.
        assertFalse(popup!!.isCancelable)
    }

    /** [mid] applies for [job] as the apply page does (the stand-in's POST apply). */
    private fun applyFor(mid: String, job: String) = (URL(StandIn.server.url() + "api/v2/apply").openConnection() as HttpURLConnection).run {
        // The body below is form-encoded, and doOutput must be set before outputStream is opened.
        requestMethod = "POST"
        doOutput = true
        // login_key is "key" followed by the member id, and the message is URL-encoded as UTF-8
        // because it is Chinese text.
        outputStream.use { it.write("m_id=$mid&login_key=key$mid&job_id=$job&content=${URLEncoder.encode("我有外場經驗", "UTF-8")}".toByteArray()) }
        // check throws IllegalStateException on any other status, so a failed apply stops the test
        // here and not at a later wait.
        check(responseCode == 200)
    }

    /** A member whose profile is complete (the chat polls only for them). */
    private fun logIn(mid: String, mode: String) {
        // The mail is built from the member id as well, so each member logs in with a distinct
        // address.
        StandIn.logIn(mid, mode, "m$mid@app.example")
        val app = AppPreferences.instance
        // Name, mobile and photo are derived from mid so each member gets distinct non-empty
        // values; for 1001 the mobile is 091200001001.
        app.name = "name$mid"
        app.mobile = "09120000$mid"
        app.photo = "photo$mid"
        // Both flags are set true along with the fields above, so the member counts as complete.
        app.isIdNumberExists = true
        app.isInterviewHelpCloseTime2 = true
    }

    private fun send(chat: ContactInstantDetail, text: String) {
        chat.findViewById<EditText>(R.id.edit_message).setText(text)
        StandIn.tap(chat, R.id.btn_send)
        // Returns once no entry in the list is still sending; if the send was refused and added
        // nothing, it returns at once.
        StandIn.waitFor { chat.messageList.none { it.isSending } }
    }

    /** The chat of a conversation (the first unless [row]) in the member's contact list, opened from it. */
    private fun openChat(mid: String, mode: String, row: Int = 0): ContactInstantDetail {
        // The login must come first: openFromContacts opens the contact list of whoever
        // AppPreferences holds, and row picks that list's conversation.
        logIn(mid, mode)
        return chats.openFromContacts(row)
    }
}
