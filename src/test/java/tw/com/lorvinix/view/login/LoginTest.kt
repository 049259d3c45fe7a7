/*
 * Drives the login flows end to end in Robolectric: phone number plus texted code, Apple through
 * AdView's web page, and Facebook through the SDK's activity result. Each test checks which member
 * id lands in the loginData preferences, or which screen is started next. Helpers build every
 * screen from the intent the previous screen started, so each step gets the extras that the
 * previous screen put in. Each test opens with StandIn.start(), and StandIn.server supplies the
 * texted codes. New members go through Confirm, under-16 members reach PleaseOverSixteen, and
 * penalised ones reach Arrest.
 */
package tw.com.lorvinix.view.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.AdView
import tw.com.fenrilor.Arrest
import tw.com.fenrilor.ArrestDetail
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.overSixteenActivity.PleaseOverSixteen
import tw.com.fenrilor.overSixteenActivity.UploadIdPhotoActivity
import tw.com.lorvinix.view.confirm.Confirm
import unnamed.AppPreferences
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class LoginTest {

    /** Login (or [numberScreenStart]) -> PhoneCheck (number) -> the SMS is sent -> PhoneCheck (code), where [code] of the code texted is entered. */
    private fun codeScreenFor(mobile: String, numberScreenStart: Intent? = null, code: (String) -> String = { it }): PhoneCheck {
        // With no starting intent, taps the phone login button on a fresh Login and takes the
        // intent it started. The Apple and Facebook flows pass their own PhoneCheck intent
        // instead.
        val start = numberScreenStart ?: Robolectric.buildActivity(Login::class.java).setup().get().let { login ->
            StandIn.tap(login, R.id.btnLoginPhone)
            shadowOf(login).nextStartedActivity
        }
        val numberScreen = Robolectric.buildActivity(PhoneCheck::class.java, start).setup().get()
        numberScreen.findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText(mobile)
        StandIn.tap(numberScreen, R.id.btn_send_code)
        // The number screen finishes once the SMS is sent, and only then has it started the code
        // screen whose intent is read next.
        StandIn.waitFor { numberScreen.isFinishing }
        val codeScreen = Robolectric.buildActivity(PhoneCheck::class.java, shadowOf(numberScreen).nextStartedActivity).setup().get()
        // Reads the code the server texted to this number and lets [code] change it before entry,
        // so a test can type a wrong code.
        codeScreen.findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).setText(code(StandIn.server.lastSmsCode(mobile)))
        return codeScreen
    }

    @Test
    fun aMemberLogsInWithTheCodeTexted() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912000001")
        val loginData = codeScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE)
        // The login key is written once login completes, so waiting on it keeps mid from being
        // read too early.
        StandIn.waitFor { loginData.getString("loginKey", "")!!.isNotEmpty() }
        assertEquals("1001", loginData.getString("mid", ""))
    }

    @Test
    fun aWrongCodeLogsNobodyIn() {
        StandIn.start()
        // Maps the texted code to one that always differs from it: 0000 becomes 1111, and anything
        // else becomes 0000.
        val codeScreen = codeScreenFor("0912345678") { if (it == "0000") "1111" else "0000" }
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "驗證碼錯誤" }
        // An empty mid and an unfinished screen show that no member was stored and that the user
        // stays on the code screen.
        assertEquals("", codeScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""))
        assertFalse(codeScreen.isFinishing)
    }

    /** Login -> Apple (AdView's web flow, whose last page's getResult() hands over [idToken]) -> back on Login. */
    private fun appleSignIn(idToken: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        StandIn.tap(login, R.id.btnLoginApple)
        val webFlow = StandIn.waitForStart(login, AdView::class.java)
        val adView = Robolectric.buildActivity(AdView::class.java, webFlow).setup().get()
        val page = adView.findViewById<WebView>(R.id.webAdView)
        // Reports to the page's WebViewClient that the apple-login-android page finished loading;
        // the shadow then holds the callback of the script the page evaluated.
        shadowOf(page).webViewClient.onPageFinished(page, StandIn.server.url() + "apple-login-android")
        shadowOf(page).lastEvaluatedJavascriptCallback
            .onReceiveValue("\"{\\\"code\\\":\\\"c9\\\",\\\"id_token\\\":\\\"$idToken\\\",\\\"name\\\":\\\"\\\",\\\"email\\\":\\\"\\\"}\"")
        // Hands AdView's result intent back to Login as the result of the web flow, with
        // RESULT_CANCELED as its code.
        shadowOf(login).receiveResult(webFlow, Activity.RESULT_CANCELED, shadowOf(adView).resultIntent)
        return login
    }

    @Test
    fun anAppleAccountBindsAPhoneAndThenLogsInAtOnce() {
        StandIn.start()
        // no member has this Apple account yet: it binds member 1001's phone by the code texted
        val codeScreen = codeScreenFor("0912000001", StandIn.waitForStart(appleSignIn("apple.t9"), PhoneCheck::class.java))
        val loginData = codeScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE)
        StandIn.waitFor { loginData.getString("mid", "") == "1001" }
        // Clears the stored login, so the second Apple sign-in must store member 1001 again for
        // the wait below to pass.
        loginData.edit().clear().commit()
        // bound now, the account logs in without PhoneCheck
        val login = appleSignIn("apple.t9")
        assertEquals(listOf("手機登入", "Facebook 登入", "Apple 登入"),
            listOf(R.id.btnLoginPhone, R.id.btnLoginFacebook, R.id.btnLoginApple).map { login.findViewById<TextView>(it).text.toString() })
        StandIn.waitFor { loginData.getString("mid", "") == "1001" }
        // Drains every activity Login started until nextStartedActivity returns null, and checks
        // that none of them was PhoneCheck.
        assertFalse(generateSequence { shadowOf(login).nextStartedActivity }.any { it.component?.className == PhoneCheck::class.java.name })
    }

    @Test
    fun aPhoneBoundToAnotherAppleAccountIsRefused() {
        StandIn.start()
        codeScreenFor("0912000001", StandIn.waitForStart(appleSignIn("apple.t9"), PhoneCheck::class.java))
        // Waits until the first Apple account's phone binding is saved before a second Apple
        // account tries the same number.
        StandIn.waitFor { AppPreferences.instance.mobile == "0912000001" }
        val numberScreen = Robolectric.buildActivity(PhoneCheck::class.java, StandIn.waitForStart(appleSignIn("apple.t8"), PhoneCheck::class.java))
            .setup().get()
        numberScreen.findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText("0912000001")
        StandIn.tap(numberScreen, R.id.btn_send_code)
        val error = numberScreen.findViewById<TextView>(R.id.tvPhoneCheckErrorMessage)
        StandIn.waitFor { error.text.toString() == "此手機號碼已綁定其他帳號，不綁定手機，直接登入" }
        assertFalse(numberScreen.isFinishing)
        // its link logs in without a phone: a new member
        (error.text as Spanned).getSpans(0, error.text.length, ClickableSpan::class.java).single().onClick(error)
        val loginData = numberScreen.getSharedPreferences("loginData", Context.MODE_PRIVATE)
        // Any mid other than empty or 1001 means a different member was stored.
        StandIn.waitFor { loginData.getString("mid", "") !in listOf("", "1001") }
    }

    /** Login -> Facebook: the SDK's login screen answers the SDK's request with [result]. */
    private fun facebookSignIn(result: (LoginClient.Request) -> LoginClient.Result): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        StandIn.tap(login, R.id.btnLoginFacebook)
        // The Facebook button starts the SDK's login activity for a result. Its request bundle
        // holds the LoginClient.Request that the built result must answer.
        val signIn = shadowOf(login).nextStartedActivityForResult
        val request = signIn.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Returns the built result under the SDK's result extra, as if the SDK's login screen
        // finished with RESULT_OK.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", result(request)))
        return login
    }

    @Test
    fun aFacebookMemberWithAVerifiedPhoneLogsIn() {
        StandIn.start()
        // the account of member 1002
        val login = facebookSignIn { request ->
            LoginClient.Result.createTokenResult(request,
                AccessToken("fbtoken", request.applicationId, "fb1002", request.permissions, null, null, null, null, null, null))
        }
        val loginData = login.getSharedPreferences("loginData", Context.MODE_PRIVATE)
        StandIn.waitFor { loginData.getString("mid", "") == "1002" }
        // A member with a verified phone needs no PhoneCheck, so Login itself finishes.
        assertTrue(login.isFinishing)
    }

    @Test
    fun aFacebookAccountBindsAPhoneAndOpensTheMainTabs() {
        StandIn.start()
        // no member has this Facebook account yet: it binds member 1001's phone by the code texted
        val login = facebookSignIn { request ->
            LoginClient.Result.createTokenResult(request,
                AccessToken("fbtoken", request.applicationId, "fb77", request.permissions, null, null, null, null, null, null))
        }
        // For this unknown Facebook id, Login starts PhoneCheck, and that intent opens the number
        // screen in codeScreenFor.
        val codeScreen = codeScreenFor("0912000001", StandIn.waitForStart(login, PhoneCheck::class.java))
        StandIn.waitFor { codeScreen.isFinishing }
        assertTrue(generateSequence { shadowOf(codeScreen).nextStartedActivity }.any { it.component?.className == MainTabActivity::class.java.name })
    }

    @Test
    fun aFailedFacebookSignInLogsNobodyIn() {
        StandIn.start()
        // The error result stands for a lost connection. The connection-fail toast is expected at
        // once, with nothing stored.
        val login = facebookSignIn { LoginClient.Result.createErrorResult(it, "net::ERR_INTERNET_DISCONNECTED", null) }
        assertEquals(login.getString(R.string.connectFail), ShadowToast.getTextOfLatestToast())
        assertEquals("", login.getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""))
        assertFalse(login.isFinishing)
    }

    @Test
    fun aNewMemberAcceptsTheMemberTerms() {
        StandIn.start()
        val codeScreen = codeScreenFor("0912777888")
        // No member has 0912777888, so the code screen starts the member terms screen, Confirm.
        val confirm = Robolectric.buildActivity(Confirm::class.java, StandIn.waitForStart(codeScreen, Confirm::class.java)).setup().get()
        // Ticks the check box before tapping agree. The test then waits for Confirm to finish.
        StandIn.tap(confirm, ViewIds.confirm_img_check)
        StandIn.tap(confirm, ViewIds.confirm_btn_agree)
        StandIn.waitFor { confirm.isFinishing }
    }

    @Test
    fun aNewEmployerVerifiesAPhoneAfterAcceptingTheMemberTerms() {
        StandIn.start()
        AppPreferences.instance.setUserMode(null, "2") // the device was last used on the employer side
        val codeScreen = codeScreenFor("0912777888")
        val confirm = Robolectric.buildActivity(Confirm::class.java, StandIn.waitForStart(codeScreen, Confirm::class.java)).setup().get()
        StandIn.tap(confirm, ViewIds.confirm_img_check)
        StandIn.tap(confirm, ViewIds.confirm_btn_agree)
        StandIn.waitFor { confirm.isFinishing }
        // With the employer mode set, agreeing leads on to PhoneCheck, which is found among the
        // activities Confirm started.
        assertTrue(generateSequence { shadowOf(confirm).nextStartedActivity }.any { it.component?.className == PhoneCheck::class.java.name })
    }

    @Test
    fun anUnder16MemberMeetsTheAgeWall() {
        StandIn.start()
        // The member on 0912000005 is under 16, so the code screen starts PleaseOverSixteen.
        val codeScreen = codeScreenFor("0912000005")
        val wall = Robolectric.buildActivity(PleaseOverSixteen::class.java, StandIn.waitForStart(codeScreen, PleaseOverSixteen::class.java))
            .setup().get()
        assertEquals("依規定未滿16歲無法使用打工服務，如生日有誤請上傳證件", wall.findViewById<TextView>(R.id.tvOverSixteenMessage).text.toString())
    }

    @Test
    fun anUnder16MemberSendsAnIdPhotoForReview() {
        StandIn.start()
        val wall = Robolectric.buildActivity(PleaseOverSixteen::class.java, StandIn.waitForStart(codeScreenFor("0912000005"), PleaseOverSixteen::class.java))
            .setup().get()
        StandIn.galleryReady(wall)
        StandIn.tap(wall, R.id.btnOverSixteenUpload)
        // The upload button opens a dialog. Its image option is tapped, and StandIn.pickPhoto then
        // answers with the photo.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_image))
        StandIn.pickPhoto(wall)
        val review = StandIn.waitForStart(wall, UploadIdPhotoActivity::class.java)
        val form = Robolectric.buildActivity(UploadIdPhotoActivity::class.java, review).setup().get()
        StandIn.tap(form, R.id.tvDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate takes a zero-based month, so this sets 1 January 2008.
            updateDate(2008, 0, 1)
            StandIn.tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        // Lets the chosen date reach the form before the form is sent.
        ShadowLooper.idleMainLooper()
        StandIn.tap(form, R.id.btnUploadIdPhotoSend)
        StandIn.waitFor { form.isFinishing }
        // the wall now tells that the ID is under review
        shadowOf(wall).receiveResult(review, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertEquals("證件審核中，審核通過後即可使用打工服務", wall.findViewById<TextView>(R.id.tvOverSixteenMessage).text.toString())
    }

    @Test
    fun aPenalisedMemberSeesTheNoticeAndItsRules() {
        StandIn.start()
        // The member on 0912000004 is penalised, so the code screen starts Arrest.
        val notice = Robolectric.buildActivity(Arrest::class.java, StandIn.waitForStart(codeScreenFor("0912000004"), Arrest::class.java)).setup().get()
        StandIn.waitFor { notice.findViewById<TextView>(R.id.txtv_arrest_title).text.toString() == "帳號停權通知" }
        StandIn.tap(notice, R.id.txtv_arrest_see_rule)
        // The see-rule link starts ArrestDetail, taken here from the activities the notice
        // started.
        val rules = Robolectric.buildActivity(ArrestDetail::class.java, shadowOf(notice).nextStartedActivity).setup().get()
        StandIn.waitFor { rules.findViewById<TextView>(R.id.tvArrestDetailContent).text.startsWith("您的帳號因違反使用規範") }
    }
}
