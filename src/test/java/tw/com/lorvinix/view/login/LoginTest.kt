package tw.com.lorvinix.view.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.Arrest
import tw.com.fenrilor.ArrestDetail
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.overSixteenActivity.PleaseOverSixteen
import tw.com.fenrilor.overSixteenActivity.UploadIdPhotoActivity
import tw.com.lorvinix.view.confirm.Confirm
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class LoginTest {

    /** Login -> PhoneCheck (number) -> the SMS is sent -> PhoneCheck (code), where [code] of the code texted is entered. */
    private fun codeScreenFor(mobile: String, code: (String) -> String = { it }): PhoneCheck {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<View>(R.id.btnLoginPhone).performClick()
        val numberScreen = Robolectric.buildActivity(PhoneCheck::class.java, shadowOf(login).nextStartedActivity).setup().get()
        numberScreen.findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText(mobile)
        numberScreen.findViewById<View>(R.id.btn_send_code).performClick()
        StandIn.waitFor { numberScreen.isFinishing }
        val codeScreen = Robolectric.buildActivity(PhoneCheck::class.java, shadowOf(numberScreen).nextStartedActivity).setup().get()
        codeScreen.findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).setText(code(StandIn.server.lastSmsCode(mobile)))
        return codeScreen
    }

    /** Waits until [from] starts an activity of class [screen], and returns that intent. */
    private fun waitForStart(from: Activity, screen: Class<*>): Intent {
        var started: Intent? = null
        StandIn.waitFor {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                ?.let { started = it }
            started != null
        }
        return started!!
    }

    @Test
    fun aMemberLogsInWithTheCodeTexted() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912000001")
        val loginData = codeScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE)
        StandIn.waitFor { loginData.getString("loginKey", "")!!.isNotEmpty() }
        assertEquals("1001", loginData.getString("mid", ""))
    }

    @Test
    fun aWrongCodeLogsNobodyIn() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912345678") { if (it == "0000") "1111" else "0000" }
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "驗證碼錯誤" }
        assertEquals("", codeScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""))
        assertFalse(codeScreen.isFinishing)
    }

    @Test
    fun aNewMemberAcceptsTheMemberTerms() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912777888")
        val confirm = Robolectric.buildActivity(Confirm::class.java, waitForStart(codeScreen, Confirm::class.java)).setup().get()
        confirm.findViewById<View>(ViewIds.confirm_img_check).performClick()
        confirm.findViewById<View>(ViewIds.confirm_btn_agree).performClick()
        StandIn.waitFor { confirm.isFinishing }
    }

    @Test
    fun anUnder16MemberMeetsTheAgeWall() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912000005")
        val wall = Robolectric.buildActivity(PleaseOverSixteen::class.java, waitForStart(codeScreen, PleaseOverSixteen::class.java))
            .setup().get()
        assertEquals("依規定未滿16歲無法使用打工服務，如生日有誤請上傳證件", wall.findViewById<TextView>(R.id.tvOverSixteenMessage).text.toString())
    }

    @Test
    fun anUnder16MemberSendsAnIdPhotoForReview() {
        StandIn.start()
        val wall = Robolectric.buildActivity(PleaseOverSixteen::class.java, waitForStart(codeScreenFor("0912000005"), PleaseOverSixteen::class.java))
            .setup().get()
        StandIn.galleryReady(wall)
        wall.findViewById<View>(R.id.btnOverSixteenUpload).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_image).performClick()
        StandIn.pickPhoto(wall)
        val review = waitForStart(wall, UploadIdPhotoActivity::class.java)
        val form = Robolectric.buildActivity(UploadIdPhotoActivity::class.java, review).setup().get()
        form.findViewById<View>(R.id.tvDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2008, 0, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        form.findViewById<View>(R.id.btnUploadIdPhotoSend).performClick()
        StandIn.waitFor { form.isFinishing }
        // the wall now tells that the ID is under review
        shadowOf(wall).receiveResult(review, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertEquals("證件審核中，審核通過後即可使用打工服務", wall.findViewById<TextView>(R.id.tvOverSixteenMessage).text.toString())
    }

    @Test
    fun aPenalisedMemberSeesTheNoticeAndItsRules() {
        StandIn.start()
        val notice = Robolectric.buildActivity(Arrest::class.java, waitForStart(codeScreenFor("0912000004"), Arrest::class.java)).setup().get()
        StandIn.waitFor { notice.findViewById<TextView>(R.id.txtv_arrest_title).text.toString() == "帳號停權通知" }
        notice.findViewById<View>(R.id.txtv_arrest_see_rule).performClick()
        val rules = Robolectric.buildActivity(ArrestDetail::class.java, shadowOf(notice).nextStartedActivity).setup().get()
        StandIn.waitFor { rules.findViewById<TextView>(R.id.tvArrestDetailContent).text.startsWith("您的帳號因違反使用規範") }
    }
}
