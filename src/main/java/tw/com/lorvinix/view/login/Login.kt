/*
 * Each login path ends in the view model's LiveData, which observeViewModel handles. A Facebook
 * success or an Apple result returned in onActivityResult both go to checkMobileBinding. Its
 * answer either logs in at once through postFbLogin or postAppleLogin, whose results reach
 * handleLogin, or hands the account to openPhoneCheck. onActivityResult keeps the Apple request
 * code for the web flow and passes every other result to the Facebook callbackManager. Both
 * handleLogin and openPhoneCheck finish this screen.
 */
package tw.com.lorvinix.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import tw.com.lorvinix.model.data.callApiParameter.request.LoginType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.login.LoginApiResult
import tw.com.lorvinix.model.data.callApiResult.login.ThirdPartyRequestModel
import tw.com.lorvinix.view.confirm.Confirm
import unnamed.AppConfigPresenter
import unnamed.AppPreferences
import unnamed.LoginViewModel
import unnamed.ToastHelper

/**
 * The login screen a guest is sent to: phone and SMS code (on PhoneCheck), Facebook, or Apple
 * through the web flow in AdView. A third-party account with no bound phone binds one on
 * PhoneCheck first. After login the caller is back on top.
 */
class Login : PublicActivity(), View.OnClickListener {
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Receives the Facebook results that onActivityResult forwards; without that forward the
     * registered callback never runs.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Caller extras that are passed on to PhoneCheck. getString gives null for a missing key, and
     * getBoolean gives false.
     */
    private var from: String? = ""
    private var firstTime = false
    private var phoneNumber: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_login)
        intent.extras?.let {
            from = it.getString("from")
            firstTime = it.getBoolean("FirstTime")
            phoneNumber = it.getString("phoneNumber")
        }
        findViewById<View>(R.id.ibLoginBack).setOnClickListener(this)
        findViewById<View>(R.id.btnLoginPhone).setOnClickListener(this)
        findViewById<View>(R.id.btnLoginFacebook).setOnClickListener(this)
        findViewById<View>(R.id.btnLoginApple).setOnClickListener(this)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Only the Facebook user id is sent; email, name, code and token stay null.
                viewModel.checkMobileBinding(result.accessToken.userId, LoginType.FBLOGIN.type, null, null, null, null)
            }

            // A cancelled Facebook login leaves the user on this screen.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                ToastHelper.showCenteredMessage(this@Login, getString(R.string.connectFail))
            }
        })
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.appleLoginUrl.observe(this) {
            // The link may come in the url field or under "url" in the data map.
            val url = it.url ?: (it.data as? Map<*, *>)?.get("url") as? String
            // With no link, no web flow opens.
            if (url.isNullOrEmpty()) return@observe
            val intent = Intent(this, AdView::class.java)
            intent.putExtra("Url", url)
            intent.putExtra("title", "Apple ID")
            // The web flow's result comes back to onActivityResult under APPLE_LOGIN.
            startActivityForResult(intent, APPLE_LOGIN)
        }
        // A bound account logs in at once; otherwise PhoneCheck binds a phone and logs in.
        viewModel.checkMobileLiveData.observe(this) { model ->
            if (model.isBinding == true) {
                // Any login type other than Facebook is treated as Apple.
                if (model.loginType == LoginType.FBLOGIN.type) {
                    // A null user id is sent as an empty string.
                    viewModel.postFbLogin(model.userId ?: "", model.email, model.name, null)
                } else {
                    viewModel.postAppleLogin(model.userId, model.email, model.name, model.code ?: "", model.idToken ?: "", null)
                }
            } else {
                // The model goes along so that PhoneCheck can finish the third-party login once a
                // phone is bound.
                openPhoneCheck(if (model.loginType == LoginType.FBLOGIN.type) "fb" else "apple", model)
            }
        }
        viewModel.fbLoginResult.observe(this) { handleLogin(it, "fb_login") }
        viewModel.appleLogin.observe(this) { handleLogin(it, "appleID_login") }
        // Errors only show a toast; the screen stays open.
        viewModel.errorExceptionLiveData.observe(this) {
            ToastHelper.showCenteredMessage(this, it.message)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ibLoginBack -> {
                finish()
                applyTransition(1)
            }
            R.id.btnLoginPhone -> openPhoneCheck("mobile", null)
            // Facebook's answer returns through onActivityResult and the callbackManager to the
            // callback registered in onCreate.
            R.id.btnLoginFacebook -> LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
            // Requesting the link is the first step; the appleLoginUrl observer opens the web
            // flow.
            R.id.btnLoginApple -> viewModel.requestAppleLoginUrl()
        }
    }

    private fun openPhoneCheck(loginType: String, model: ThirdPartyRequestModel?) {
        val bundle = Bundle()
        // The caller's extras are copied first, so the keys put below win on a clash.
        intent.extras?.let { bundle.putAll(it) }
        bundle.putString("type", "phoneNumber")
        bundle.putString("phone", phoneNumber)
        bundle.putString("from", from)
        bundle.putBoolean("FirstTime", firstTime)
        bundle.putBoolean("isNewLoginView", true)
        bundle.putString("login_type", loginType)
        // Any third-party model, Facebook or Apple, sets fromFBLogin and travels to PhoneCheck as
        // JSON.
        if (model != null) {
            bundle.putBoolean("fromFBLogin", true)
            bundle.putString("thirdPartyRequestModel", Gson().toJson(model))
        }
        startActivity(Intent(this, PhoneCheck::class.java).putExtras(bundle))
        // Finishing here means that going back from PhoneCheck skips this screen.
        finish()
        applyTransition(2)
    }

    private fun handleLogin(responseModel: SuccessResponseModel<List<LoginApiResult>>, event: String) {
        // With null or empty data, nothing is stored and the screen stays open.
        val member = responseModel.data?.getOrNull(0) ?: return
        AppPreferences.instance.name = member.name
        AppPreferences.instance.mail = member.email
        AppPreferences.instance.mobile = member.mobile
        AppPreferences.instance.setUserMode(this, member.user_mode)
        // loginKey and chkKey both get login_key.
        putStringPref("loginData", "loginKey", member.login_key)
        putStringPref("loginData", "chkKey", member.login_key)
        putStringPref("loginData", "mid", member.m_id)
        putStringPref("mobile", "verify_status", member.mobile_verify_status)
        ToastHelper.showCenteredMessage(this, "登入成功")
        trackEventWithScreen(event, "登入")
        AppConfigPresenter(this).sendAppCheck()
        // A nonzero confirm_type opens Confirm before this screen closes; 0 goes straight back to
        // the caller.
        if (member.confirm_type != 0) {
            startActivity(Intent(this, Confirm::class.java).putExtra("type", member.confirm_type))
        }
        finish()
        applyTransition(2)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APPLE_LOGIN) {
            // A result with no extras, such as a web flow closed early, is ignored.
            val extras = data?.extras ?: return
            // The Apple path has no user id; the email, name, code and token come from the web
            // flow's extras.
            viewModel.checkMobileBinding(
                null, LoginType.AppleIDLOGIN.type, extras.getString("email"), extras.getString("name"),
                extras.getString("code"), extras.getString("token")
            )
        } else {
            // Every other request code is Facebook's.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets a later expired session open a login screen again.
        Resumed = false
    }

    companion object {
        /**
         * Request code that separates the Apple result from Facebook's.
         */
        private const val APPLE_LOGIN = 4

        /** Set while a login screen opened for an expired session is up, so only one opens. */
        @JvmField
        var Resumed = false
    }
}
