package tw.com.lorvinix.view.login

import android.app.Activity
import android.content.Context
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
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.overSixteenActivity.PleaseOverSixteen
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
}
