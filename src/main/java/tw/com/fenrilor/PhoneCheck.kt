/*
 * Runs a two-step phone verification screen in which the same activity is relaunched in one of two
 * modes, read from the "type" extra: phone-number entry or SMS-code entry. On the number step, a
 * valid number is sent to the view model, and a successful reply restarts this activity in code
 * mode with the same extras plus the phone, the wait time and any serialized third-party login
 * data. On the code step, a countdown limits resending, and the fourth typed digit submits the
 * code. Each request is answered through a LiveData observer registered in onCreate, which routes
 * the reply to a handler. The handlers save member data to preferences and then move on to the
 * confirmation page, the main tabs, the posting flow, a returned result or a third-party login.
 * The back button maps the current mode and member state to a dialog, the login page, the other
 * mode, or a plain finish.
 */
package tw.com.fenrilor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tw.com.lorvinix.model.data.callApiParameter.request.LoginType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.login.LoginApiResult
import tw.com.lorvinix.model.data.callApiResult.login.LoginVerifyModel
import tw.com.lorvinix.model.data.callApiResult.login.ThirdPartyRequestModel
import tw.com.lorvinix.utils.VerifyStatus
import tw.com.lorvinix.view.confirm.Confirm
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.postWhat.PostWhat
import unnamed.AppConfigPresenter
import unnamed.AppPreferences
import unnamed.BroadcastSender
import unnamed.DeepLinkHandler
import unnamed.DialogHelper
import unnamed.LoginViewModel
import unnamed.StatusCode
import unnamed.ToastHelper as ToastUtils
import unnamed.setClickableLinks
import unnamed.showToast

/**
 * Implements View.OnClickListener itself, so the back, resend, send and clear buttons all route
 * through the one onClick dispatcher by view id.
 */
class PhoneCheck : PublicActivity(), View.OnClickListener {
	/**
	 * Read from the "FirstTime" extra; it gates the first-open tracking events and is passed on to
	 * every screen this activity starts.
	 */
	var firstTime: Boolean = false
	/**
	 * When true, back from the code step goes to the Login page instead of reopening this activity
	 * in phone-number mode.
	 */
	private var isNewLoginView = false
	/**
	 * Seconds to wait before a resend is allowed, taken from the "wait_for" extra or from a reply;
	 * 0 makes startCountdown fall back to 60 seconds.
	 */
	var waitForSec: Int = 0
	/**
	 * Holds the running resend countdown so the phone watcher can cancel it when the number is
	 * edited.
	 */
	var countDownTimer: CountDownTimer? = null
	var code: String? = null
	var fromFBLogin: Boolean = false
	var fieldName: String? = null
	var isFromPostMain: Boolean = false
	var screenHeight: Int = 0
	/**
	 * Starts false and is set true only in the countdown's onFinish; the resend button does
	 * nothing until then.
	 */
	var canResend: Boolean = false
	/**
	 * Set only in setupViews, and only when getMemberId returns an empty string; a null id leaves
	 * it false.
	 */
	private var isNewMember: Boolean = false  // 是否為新會員
	//第三方需要的資訊
	private var thirdPartyRequestModel: ThirdPartyRequestModel? = null

	/**
	 * Resolved through Koin on first access, which happens in observeViewModel during onCreate,
	 * before any request is sent.
	 */
	private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getViewModel<LoginViewModel>()
	}
	/**
	 * Selects the screen mode: "phoneNumber" shows number entry, and "phoneCode" shows code entry
	 * and starts the countdown.
	 */
	private var verifyType: String? = "phoneNumber"
	private var phone: String? = ""
	private val emptyPhone = ""
	private var from: String? = ""
	private var mobileEditNotice = ""
	private var fromCont = ""
	private var loginType: String? = ""

	/**
	 * Created while the activity is constructed, so the delayed navigation in handleJobListResult
	 * runs on that thread's looper.
	 */
	private var handler: Handler = Handler()

	/**
	 * Keeps the full launch extras so that relaunches into either mode and the deep-link step can
	 * pass them on unchanged.
	 */
	var extrasBundle: Bundle = Bundle()

	// ThirdPartyRequestModel 的型別資訊，供 JSON 解析使用
	private class ThirdPartyRequestTypeToken : TypeToken<ThirdPartyRequestModel>()

	/**
	 * Used only when backing out of a Facebook or Apple binding; confirming goes to Login and
	 * cancelling leaves the user here.
	 */
	private fun showDiscardAccountDialog() {
		DialogHelper.showAlertDialog(
			this,
			"放棄登入帳號？",
			"系統將不會儲存你的資料",
			"放棄",
			"取消",
			object : DialogHelper.CancelActionListener {
				override fun cancel() {
				}

				override fun onConfirm() {
					launchLogin()
				}
			}
		)
	}

	/**
	 * Writes the message into the shared notice view; success = true colours it blue_tw_country
	 * and false colours it hint_d0, and the callers pass true for server error messages.
	 */
	private fun showErrorMessage(
		success: Boolean,
		message: String
	) {
		findViewById<AppCompatTextView>(R.id.tvPhoneCheckErrorMessage).text = message
		findViewById<AppCompatTextView>(R.id.tvPhoneCheckErrorMessage).setTextColor(
			ContextCompat.getColor(
				this,
				if (success) {
					R.color.blue_tw_country
				} else {
					R.color.hint_d0
				}
			)
		)
	}

	/**
	 * One watcher class serves all three inputs; the view passed in decides which branch of
	 * afterTextChanged runs.
	 */
	private fun createPhoneWatcher(view: View): TextWatcher {
		return VerifyCodeTextWatcher(view, this@PhoneCheck)
	}

	/**
	 * Holds a reference to the activity so it can update the activity's fields (phone, code) and
	 * views directly as the text changes.
	 */
	class VerifyCodeTextWatcher(
		private val view: View,
		private val check: PhoneCheck
	) : TextWatcher {

		override fun beforeTextChanged(
			charSequence: CharSequence?,
			i: Int,
			i1: Int,
			i2: Int
		) {
		}

		override fun onTextChanged(
			charSequence: CharSequence?,
			i: Int,
			i1: Int,
			i2: Int
		) {
		}

		/**
		 * Only afterTextChanged does work, dispatching on the watched view's id, so one instance
		 * must be created per EditText.
		 */
		@SuppressLint("NonConstantResourceId")
		override fun afterTextChanged(editable: Editable) {
			when (view.id) {
				// Every change to the code field redraws the digit boxes, and showCodeDigits
				// submits the code once four characters are present.
				R.id.etPhoneCheckEnterPhoneCode -> check.showCodeDigits(editable.toString())
				R.id.etPhoneCheckPhoneNumber -> {
					check.phone = editable.toString()
					if (editable.toString().isNotEmpty()) {
						check.findViewById<ImageButton>(R.id.imgbtn_phone_clear).visibility = View.VISIBLE
					} else {
						check.findViewById<ImageButton>(R.id.imgbtn_phone_clear).visibility = View.GONE
					}
					// Editing the number resets the button label away from the resend text and
					// stops any countdown, so the "resend" shortcut in onClick no longer applies
					// to the new number.
					if (check.phone != check.emptyPhone) {
						check.findViewById<Button>(R.id.btn_send_code).text = "發送驗證簡訊"
						check.countDownTimer?.cancel()
					}

					// The button only looks enabled at exactly 10 characters, e.g. "0912345678";
					// onClick still repeats the length check and also requires the "09" prefix.
					if (editable.toString().length == 10) {
						check.findViewById<Button>(R.id.btn_send_code).setBackgroundResource(R.drawable.btn_enable_orange)
						check.findViewById<Button>(R.id.btn_send_code).setTextColor(
								ContextCompat.getColor(check, R.color.btn_text_brown)
						)
					} else {
						check.findViewById<Button>(R.id.btn_send_code).setBackgroundResource(R.drawable.btn_disable_gray)
						check.findViewById<Button>(R.id.btn_send_code).setTextColor(
							ContextCompat.getColor(check, R.color.black)
						)
					}
				}
				R.id.edit_code -> {
					if (editable.toString().isNotEmpty()) {
						check.findViewById<ImageButton>(R.id.imgbtn_code_clear).visibility = View.VISIBLE
					} else {
						check.findViewById<ImageButton>(R.id.imgbtn_code_clear).visibility = View.GONE
					}
					// Stored on every change, and the clear button is shown only while the field
					// has text.
					check.code = editable.toString()
				}
			}
		}
	}

	/**
	 * Completes a Facebook or Apple login with the stored third-party data; any other loginType
	 * sends nothing, and so does a missing required field. Passing null for the phone re-sends the
	 * login without a number.
	 */
	private fun sendVerifyRequest(phone: String?) {
		thirdPartyRequestModel?.let { data ->
			when (data.loginType) {
				// Facebook 登入
				LoginType.FBLOGIN.type -> {
					data.userId?.let { userId ->
						viewModel.postFbLogin(
							fbLogin = userId,
							email = data.email,
							name = data.name,
							phone = phone
						)
					}
				}

				// Apple 登入
				LoginType.AppleIDLOGIN.type -> {
					// Destructures the three-element list by position, so the order userId, code,
					// idToken must match the use below; Apple login requires all three to be
					// non-null.
					val (userId, code, idToken) = listOf(
						data.userId,
						data.code,
						data.idToken
					)
					if (listOf(userId, code, idToken).all { it != null }) {
						viewModel.postAppleLogin(
							userId = userId!!,
							email = data.email,
							name = data.name,
							code = code!!,
							idToken = idToken!!,
							phone = phone
						)
					}
				}
			}
		}
	}

	// 處理第三方驗證碼的回應
	private fun handleSendCodeResult(responseModel: SuccessResponseModel<Any>) {
		// Reached after the third-party code check; only status 200 continues to the Facebook or
		// Apple login with the verified phone, and any other status just hides the progress
		// indicator.
		dismissProgress()
		if (responseModel.status_code == 200) {
			sendVerifyRequest(phone)
		}
	}

	/**
	 * Handles replies to the number-step requests from both the new-member and the existing-member
	 * paths. On success it opens the code step, or restarts the countdown when already on the code
	 * step. Other statuses show the server text in the notice view.
	 */
	private fun handlePhoneNumberResult(responseModel: SuccessResponseModel<List<LoginVerifyModel>>) {
		dismissProgress()
		val message: String = responseModel.message ?: ""
		if (responseModel.status_code == StatusCode.Success.statusCode) {
			// 進入輸入手機驗證碼畫面
			if (verifyType == "phoneNumber") {
				openPhoneCodeScreen()
			} else {
				// 重新發送簡訊，開始計時
				startCountdown()
			}
			AppConfigPresenter(this@PhoneCheck).sendAppCheck()
		} else if (responseModel.status_code == StatusCode.NotFound.statusCode) {
			showErrorMessage(
				success = true,
				message = message
			)

			// A not-found reply without data keeps the current button label, so the resend
			// shortcut stays off.
			if (responseModel.data.isNullOrEmpty()) {
				return
			}
			// Takes the wait from the first data item, e.g. 45 gives a 45-second countdown later.
			// It then relabels the button so that the next press skips the request and goes
			// straight to the code step.
			waitForSec = responseModel.data?.getOrNull(0)?.waitForSec ?: 0
			findViewById<Button>(R.id.btn_send_code).text = getString(R.string.resend_code)
		} else if (responseModel.status_code == StatusCode.ValidationError.statusCode) {
			// Validation errors carry their text under the "mobile" key of the first messages
			// entry; a missing key shows an empty notice.
			val errorMessage = responseModel.messages?.getOrNull(0)?.get("mobile") ?: ""
			showErrorMessage(
				success = true,
				message = errorMessage
			)
		} else {
			showErrorMessage(
				success = true,
				message = getString(R.string.connectFail)
			)
		}
	}

	// 手機號碼綁定回應處理
	private fun handlePhoneBindResult(responseModel: SuccessResponseModel<LoginVerifyModel>) {
		// Handles the reply to the third-party phone-binding request. The wait seconds are read
		// before the status check, so they are also carried into the code step when the one-minute
		// repeat notice arrives.
		dismissProgress()
		val message = responseModel.message ?: ""
		val link_text = responseModel.linkText ?: ""
		// 取得倒數等待的秒數
		waitForSec = responseModel.data?.waitForSec ?: 0

		// The "cannot repeat within one minute" reply is treated like success, because a code was
		// already sent, and the user is moved to the code step.
		if (responseModel.status_code == 200 ||
			message.contains("1分鐘之內不可重複驗證")
		) {
			// 輸入簡訊代碼畫面
			showErrorMessage(
				success = false,
				message = getString(R.string.phoneCheckBindSubTitle)
			)
			openPhoneCodeScreen()

			AppConfigPresenter(this@PhoneCheck).sendAppCheck()
		} else if (!message.isBlank()) {
			if (!link_text.isBlank()) {
				showErrorMessage(
					success = true,
					message = message
				)
				// When the server supplies link text, that part of the notice becomes tappable and
				// re-sends the third-party login with a null phone.
				findViewById<AppCompatTextView>(R.id.tvPhoneCheckErrorMessage).setClickableLinks(
					ContextCompat.getColor(this, R.color.blue_tw_country),
					true,
					true,
					Pair(
						link_text,
						View.OnClickListener {
							// 以第三方資料重新送出登入請求
							sendVerifyRequest(null)
						}
					)
				)
			} else {
				showErrorMessage(
					success = true,
					message = message
				)
			}
			findViewById<AppCompatTextView>(R.id.tvPhoneCheckErrorMessage).visibility = View.VISIBLE
		}
	}

	// 處理驗證碼的回應
	private fun handleVerifyCodeResult(responseModel: SuccessResponseModel<List<LoginApiResult>>) {
		// Handles the code-check reply for both new-member login and existing-member verification.
		// Success saves the returned member fields and hands off to navigation; failure toasts the
		// message, clears the code and reopens the keyboard.
		dismissProgress()
		if (responseModel.status_code == 200) {
			// 輸入簡訊代碼-進GA
			if (firstTime) {
				if (loginType == "mobile") {
					trackFirstOpen("F_mobile_verify_done")
				} else if (loginType == "fb") {
					trackFirstOpen("F_FB_verify_done")
				}
			}
			trackEventWithScreen("mobile_verify", "手機驗證完成")

			// 儲存會員資訊
			responseModel.data?.getOrNull(0)?.apply{
				// Each field is saved only when non-empty, so blank values in the reply leave any
				// earlier stored value in place.
				if (this.name.isNotEmpty()) {
					AppPreferences.instance.name = this.name
				}
				if (this.email.isNotEmpty()) {
					AppPreferences.instance.mail = this.email
				}
				if (this.mobile.isNotEmpty()) {
					AppPreferences.instance.mobile = this.mobile
				}
				// The same login key is saved under both "loginKey" and "chkKey".
				if (this.login_key.isNotEmpty()) {
					putStringPref("loginData", "loginKey", this.login_key)
					putStringPref("loginData", "chkKey", this.login_key)
				}
				if (this.photo.isNotEmpty()) {
					AppPreferences.instance.photoFb = this.photo
				}
				if (this.user_mode.isNotEmpty()) {
					AppPreferences.instance.setUserMode(cont, this.user_mode)
				}
				if (this.m_id.isNotEmpty()) {
					putStringPref("loginData", "mid", this.m_id)
				}
				if (this.mobile_verify_status.isNotEmpty()) {
					putStringPref("mobile", "verify_status", this.mobile_verify_status)
				}
				if (this.is_new_member) {
					try {
						logScreenView(
							"mobile_register",
							"fb_mobile_add_payment_info",
							"手機註冊"
						)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}

				// The five push-setting flags are saved unconditionally whenever a first member
				// item exists.
				AppPreferences.instance.setLoginValue("gcm_1", this.pushSetting.gcm1)
				AppPreferences.instance.setLoginValue("gcm_2", this.pushSetting.gcm2)
				AppPreferences.instance.setLoginValue("gcm_3", this.pushSetting.gcm3)
				AppPreferences.instance.setLoginValue("gcm_4", this.pushSetting.gcm4)
				AppPreferences.instance.setLoginValue("gcm_5", this.pushSetting.gcm5)
			}

			// 如果沒取得會員資料，從phone取得手機號碼
			if (responseModel.data.isNullOrEmpty()) {
				// Without member data, the number the user typed is saved as the mobile instead,
				// as long as it is non-empty.
				phone?.let {
					if (it.isNotEmpty()) {
						AppPreferences.instance.mobile = it
					}
				}
			}
			AppConfigPresenter(this@PhoneCheck).sendAppCheck()

			// Navigation runs only after preferences are written and the app check has been sent.
			handleJobListResult(responseModel)
		} else {
			showToast(responseModel.message)
			// Clearing the code field fires the watcher with an empty string, which resets all
			// four digit boxes.
			findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).setText("")
			showKeyboard()
		}
	}

	// 驗證完成後的導頁處理
	private fun handleJobListResult(responseModel: SuccessResponseModel<List<LoginApiResult>>) {
		// Chooses where to go after a successful code check, either straight to the confirmation
		// page or, after a one-second success panel, to the main tabs, the posting flow, or back
		// to the caller with a result.
		val intent = Intent()
		val bundle = Bundle()
		try {
			putStringPref("joblist", "relo", "yes")

			// 判定是否需導向確認頁
			val hasInvitation = responseModel.data?.isNotEmpty() == true &&
					responseModel.data?.get(0)?.let {
						it.confirm_type != 0
					} ?: true
			// True when the first item's confirm_type is non-zero, e.g. 2 opens Confirm with type
			// 2, and also when that first element is null. An empty or null list gives false, so
			// the delayed path below runs.
			if (hasInvitation) {
				isTransitionEnabled = false
				intent.setClass(cont, Confirm::class.java)
				bundle.putBoolean("isFromPhone", true)
				// Falls back to type 1 when the first element is null.
				bundle.putInt("type", responseModel.data?.get(0)?.confirm_type ?: 1)
				intent.putExtras(bundle)
				startActivity(intent)
				finish()
				applyTransition(2)
				return
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// Swaps the form for the success panel, which stays on screen for the one-second delay
		// before leaving.
		findViewById<LinearLayout>(R.id.lin_main).visibility = View.GONE
		findViewById<LinearLayout>(R.id.lin_verify_bottom).visibility = View.GONE
		findViewById<LinearLayout>(R.id.lin_ok_next).visibility = View.VISIBLE
		// The bundle and intent built here are shared with the broadcast below, so the popup
		// extras are added on top of the navigation extras.
		handler.postDelayed({
			if (firstTime) {
				bundle.putBoolean("FirstTime", firstTime)
				if (loginType == "fb") {
					bundle.putString("next_type", "fb")
				} else if (loginType == "mobile") {
					bundle.putString("next_type", "mobile")
				}
			}
			// Facebook-origin or first-time flows go to the main tabs. Otherwise, a launch from
			// the posting page goes to step 1 of posting, and any other launch returns the result
			// to the caller.
			if (fromFBLogin || firstTime || fromCont.contains("FB")) {
				intent.setClass(this@PhoneCheck, MainTabActivity::class.java)
				bundle.putBoolean("fromFBLogin", fromFBLogin)
				intent.putExtras(bundle)
				startActivity(intent)
				finish()
				applyTransition(2)
			} else if (isFromPostMain) {
				intent.setClass(this@PhoneCheck, PostWhat::class.java)
				bundle.putBoolean("isNew", true)
				bundle.putString("step", "1")
				intent.putExtras(bundle)
				startActivity(intent)
				finish()
				applyTransition(2)
			} else {
				bundle.putString("field_name", fieldName)
				bundle.putString("value", phone)
				bundle.putString("text", phone)
				intent.putExtras(bundle)
				// Result code 10 carries field_name plus the phone as both "value" and "text" for
				// the caller.
				setResult(10, intent)
				finish()
				applyTransition(2)
			}

			// 有點數提示資料時發出廣播
			val meta = responseModel.meta
			// Runs after the navigation call: when the reply has point popup data, the intent is
			// retargeted with the "showPointTip" action and its fields, then broadcast.
			if (meta != null) {
				val pointPopupData = meta.pointPopupData
				if (pointPopupData != null) {
					intent.setAction("showPointTip")
					bundle.putString(
						"popup_title",
						pointPopupData.popupTitle
					)
					bundle.putString(
						"popup_btn_text",
						pointPopupData.popupBtnText
					)
					bundle.putBoolean(
						"popup_btn_display_status",
						pointPopupData.popupBtnDisplayStatus
					)
					bundle.putString(
						"popup_btn_action_link",
						pointPopupData.popupBtnActionLink
					)
					bundle.putString(
						"popup_bold_keywords",
						pointPopupData.popupBoldKeywords.toString()
					)
					intent.putExtras(bundle)
					BroadcastSender
						.getSender(this@PhoneCheck)
						.send(intent)
				}
			}
			// For deep-link launches, every launch extra is copied into a string map and handed to
			// the deep-link handler.
			if (extrasBundle.getBoolean("fromDeepLink")) {
				val params = HashMap<String, String>()
				for (key in extrasBundle.keySet()) {
					// Bundle.getString returns null for keys that hold a non-String value, such as
					// the booleans, so those entries become empty strings.
					params[key] = extrasBundle.getString(key) ?: ""
				}

				DeepLinkHandler()
					.openDeepLinkMap(
						context = this@PhoneCheck,
						parameterHashMap = params,
						isFromBottom = false
					)
			}
		}, 1000)
	}

	/**
	 * Starts a new instance of this activity in code mode and finishes this one. The original
	 * extras are copied first so that the keys set here override them, and the third-party model
	 * is serialized to JSON so that readArguments can rebuild it in the new instance.
	 */
	private fun openPhoneCodeScreen() {
		val intent = Intent()
		val bundle = Bundle()
		bundle.putAll(extrasBundle)
		intent.setClass(this@PhoneCheck, PhoneCheck::class.java)
		bundle.putString("phone", phone)
		bundle.putString("type", "phoneCode")
		bundle.putInt("wait_for", waitForSec)
		bundle.putString("from", from)
		bundle.putString("login_type", loginType)
		bundle.putBoolean("fromFBLogin", fromFBLogin)
		bundle.putBoolean("FirstTime", firstTime)
		bundle.putString("fromCont", fromCont)
		thirdPartyRequestModel?.let {
			bundle.putString("thirdPartyRequestModel", Gson().toJson(it))
		}
		intent.putExtras(bundle)
		startActivity(intent)
		finish()
		applyTransition(2)
	}

	// 開始輸入手機驗證碼時開始倒數
	private fun startCountdown() {
		// The wait in seconds becomes milliseconds, e.g. 30 gives 30000, and 0 uses the 60000
		// default.
		val millisInFuture: Long = if (waitForSec == 0) {
			60000 // 未指定等待秒數時預設60秒
		} else {
			(waitForSec * 1000).toLong()
		}
		countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
			@SuppressLint("SetTextI18n")
			override fun onTick(l: Long) {
				// Shows whole seconds left, found by integer division, e.g. 29400 ms shows "29s".
				findViewById<Button>(R.id.btn_resend).text = "重新發送(" + l / 1000 + "s)"
				findViewById<Button>(R.id.btn_resend).setTextColor(
					ContextCompat.getColor(this@PhoneCheck, R.color.black)
				)
			}

			@SuppressLint("SetTextI18n")
			override fun onFinish() {
				// Only here does resending become possible, and the label turns back to
				// check_code_btn colour.
				canResend = true
				findViewById<Button>(R.id.btn_resend).text = "重新發送"
				findViewById<Button>(R.id.btn_resend).setTextColor(
					ContextCompat.getColor(this@PhoneCheck, R.color.check_code_btn)
				)
			}
		}.start()
	}

	/**
	 * Sends the four-digit code down one of three paths: a third-party binding check when
	 * third-party data is present, otherwise a login for a user with no member id, or a
	 * verification for a logged-in member.
	 */
	private fun submitCode() {
		if (thirdPartyRequestModel != null) {
			// 第三方會員轉綁定：驗證簡訊
			viewModel.patchThirdPartyVerifyCode(
				mobile = phone ?: "",
				verifyCode = findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).text.toString()
			)
		} else {
			// 判斷會員是否存在
			val mid = getMemberId()
			// A null or blank member id is treated as not logged in.
			if (mid.isNullOrBlank()) {
				viewModel.postMobileLogin(
					mobile = phone ?: "",
					verifyCode = findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).text.toString()
				)
			} else {
				viewModel.patchMobileVerification(
					mobile = phone ?: "",
					verifyCode = findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).text.toString()
				)
			}
		}
	}

	/**
	 * Single entry point used by both onClick and showCodeDigits to submit the code.
	 */
	private fun verifyCode() {
		submitCode()
	}

	// 發送手機驗證碼
	private fun sendPhoneVerify() {
		// A missing third-party model gives 0, which matches neither Facebook nor Apple, so the
		// plain mobile path is taken.
		val loginType: Int = thirdPartyRequestModel?.loginType ?: 0
		// FB/AppleId第三方手機驗證
		if (loginType == LoginType.FBLOGIN.type ||
			loginType == LoginType.AppleIDLOGIN.type
		) {
			thirdPartyRequestModel?.let { data ->
				val (userId, mobile) = listOf(
					data.userId,
					phone
				)
				// Binding is requested only when both the third-party user id and the typed phone
				// are present; otherwise nothing is sent and the progress indicator stays up.
				if (listOf(userId, mobile).all { it != null }) {
					viewModel.verifyThirdPartyBinding(
						userId = userId!!,
						loginType = loginType,
						mobile = mobile!!
					)
				}
			}
		} else {
			// 判斷會員是否存在
			val mid = getMemberId()
			// New users get the login-verify request and logged-in members get the verification
			// request; both replies go to handlePhoneNumberResult.
			if (mid.isNullOrBlank()) {
				viewModel.postMobileLoginVerify(mobile = phone ?: "")
			} else {
				viewModel.postMobileVerification(mobile = phone ?: "")
			}
		}
	}

	private fun initPlaceholder() {
	}

	/**
	 * Copies the launch extras into fields, restoring the third-party model from its JSON string
	 * through the type token. Keys are read only when present, so absent ones keep the field
	 * defaults. It then logs the first-open step that matches the mode and the login type.
	 */
	private fun readArguments() {
		intent.extras?.let {
			// Kept whole so that relaunches and deep-link handling can pass every original extra
			// on.
			extrasBundle = it
			isFromPostMain = it.getBoolean("isFromPostMain")
			fromFBLogin = it.getBoolean("fromFBLogin")
			firstTime = it.getBoolean("FirstTime")
			mobileEditNotice = it.getString("mobileEditNotice") ?: ""

			//第三方需要的資訊
			it.getString("thirdPartyRequestModel")?.let { json ->
				thirdPartyRequestModel = Gson().fromJson(json, ThirdPartyRequestTypeToken().type)
			}

			if (it.containsKey("field_name")) {
				fieldName = it.getString("field_name")
			}

			if (it.containsKey("type")) {
				verifyType = it.getString("type")
			}

			if (it.containsKey("phone")) {
				phone = it.getString("phone")
			}

			if (it.containsKey("wait_for")) {
				waitForSec = it.getInt("wait_for")
			}

			if (it.containsKey("from")) {
				from = it.getString("from")
			}

			if (it.containsKey("fromCont")) {
				fromCont = it.getString("fromCont") ?: ""
			}

			if (it.containsKey("isNewLoginView")) {
				isNewLoginView = it.getBoolean("isNewLoginView")
			}

			if (it.containsKey("login_type")) {
				loginType = it.getString("login_type")
			}

			// Only first-time flows log these steps, and only for the "mobile" and "fb" login
			// types.
			if (firstTime) {
				when (verifyType) {
					"phoneNumber" -> {
						// 手機驗證登入：輸入手機號碼
						if (loginType == "mobile") {
							trackFirstOpen("F_mobile_number")
						} else if (loginType == "fb") {
							trackFirstOpen("F_FB_number")
						}
					}
					else -> {
						// 手機驗證登入：輸入簡訊代碼
						if (loginType == "mobile") {
							trackFirstOpen("F_mobile_verify")
						} else if (loginType == "fb") {
							trackFirstOpen("F_FB_verify")
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the visible state from the fields set by readArguments: the member status, the back
	 * and resend listeners, the mode-specific inputs, the hint text and the starting notice.
	 */
	@SuppressLint("NonConstantResourceId", "SetTextI18n")
	private fun setupViews() {
		val mid = getMemberId()
		// Only an exact empty string marks a new member here, while the checks below use
		// isNullOrBlank.
		if (mid == "") {
			isNewMember = true  // 設定會員狀態為新會員
		}

		headerLayout.visibility = View.GONE
		findViewById<ImageButton>(R.id.ibPhoneCheckBack).setOnClickListener(this@PhoneCheck)
		findViewById<Button>(R.id.btn_resend).setOnClickListener(this@PhoneCheck)

		// Saved on the field from the default display height.
		screenHeight = windowManager.defaultDisplay.height
		val baseOfMarginTop: Int = screenHeight / 3

		// Code mode hides number entry, shows the code input and its bottom links, and starts the
		// resend countdown at once.
		if (verifyType == "phoneCode") {
			// 輸入手機驗證碼畫面
			findViewById<LinearLayout>(R.id.lin_mobile_input).visibility = View.GONE
			findViewById<LinearLayout>(R.id.lin_mobile_bottom).visibility = View.GONE

			// 顯示驗證碼輸入欄位與底部連結
			findViewById<LinearLayout>(R.id.lin_verify_input).visibility = View.VISIBLE
			findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).requestFocus()
			findViewById<LinearLayout>(R.id.lin_verify_bottom).visibility = View.VISIBLE
			startCountdown()
		} else if (verifyType == "phoneNumber") {
			// Watchers are already attached by initListeners, so this prefill updates the clear
			// button and send button state as if the user had typed it.
			findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText(phone)
			findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).requestFocus()
		}

		// 手機驗證部分提示文字調整
		findViewById<TextView>(R.id.txtv_phone_text).text = if (mid.isNullOrBlank()) {
			// 未登入手機驗證
			getString(R.string.phoneCheck_noLogin_text)
		} else {
			// 登入手機驗證
			getString(R.string.phoneCheck_logined_text)
		}

		// 初始化提示訊息顯示
		val errorMessage: String = if (mid.isNullOrBlank()) {
			getString(R.string.phoneCheckBindSubTitle) // 綁定流程
		} else {
			// A logged-in member whose stored verify_status equals VerifySuccess sees the edit
			// notice from the launch extras; others see no notice.
			if (getPref("mobile", "verify_status") == VerifyStatus.VerifySuccess.value) {
				mobileEditNotice // 驗證流程且手機已驗證
			} else {
				"" // 驗證流程且手機尚未驗證
			}
		}

		showErrorMessage(
			success = false,
			message = errorMessage
		)
	}

	/**
	 * Must run after the layout is set, since it looks up views by id; each input gets its own
	 * watcher instance.
	 */
	fun initListeners() {
		findViewById<Button>(R.id.btn_send_code).setOnClickListener(this)

		findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).addTextChangedListener(
			createPhoneWatcher(findViewById<EditText>(R.id.etPhoneCheckPhoneNumber))
		)
		findViewById<EditText>(R.id.edit_code).addTextChangedListener(
			createPhoneWatcher(findViewById<EditText>(R.id.edit_code))
		)
		findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).addTextChangedListener(
			createPhoneWatcher(findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode))
		)
		findViewById<ImageButton>(R.id.imgbtn_code_clear).setOnClickListener(this)
		findViewById<ImageButton>(R.id.imgbtn_phone_clear).setOnClickListener(this)
	}

	/**
	 * Routes each request's LiveData to its handler, bound to this activity's lifecycle, and every
	 * handler starts by dismissing the progress indicator.
	 */
	fun observeViewModel() {
		viewModel.mobileLoginVerifyLiveData.observe(this@PhoneCheck) { responseModel ->
			handlePhoneNumberResult(
				responseModel = responseModel
			)
		}

		viewModel.mobileVerificationLiveData.observe(this@PhoneCheck) { responseModel ->
			handlePhoneNumberResult(
				responseModel = responseModel
			)
		}

		viewModel.patchMobileVerificationLiveData.observe(this@PhoneCheck) { responseModel ->
			handleVerifyCodeResult(
				responseModel = responseModel
			)
		}

		viewModel.patchThirdPartyVerifyCodeLiveData.observe(this@PhoneCheck) { responseModel ->
			handleSendCodeResult(
				responseModel = responseModel
			)
		}

		viewModel.mobileLoginLiveData.observe(this@PhoneCheck) { responseModel ->
			handleVerifyCodeResult(
				responseModel = responseModel
			)
		}

		viewModel.thirdPartyVerificationLiveData.observe(this@PhoneCheck) { responseModel ->
			handlePhoneBindResult(
				responseModel = responseModel
			)
		}

		viewModel.appleLogin.observe(this@PhoneCheck) { responseModel ->
			handleAppleLogin(
				responseModel = responseModel
			)
		}

		viewModel.fbLoginResult.observe(this@PhoneCheck) { responseModel ->
			handleFacebookLogin(
				responseModel = responseModel
			)
		}

		// Any failed request clears the progress indicator and toasts the error text.
		viewModel.errorExceptionLiveData.observe(this@PhoneCheck) { errorResponse ->
			dismissProgress()
			showToast(
				message = errorResponse.message
			)
		}
	}

	/**
	 * Dispatches all button taps. The send button has three behaviours: with the resend label it
	 * skips the request and goes on; in code mode it requires a 4-character edit_code; in number
	 * mode it requires 10 characters starting with "09", e.g. "0912345678", before sending.
	 */
	@SuppressLint("NonConstantResourceId")
	override fun onClick(view: View) {
		when (view.id) {
			R.id.ibPhoneCheckBack -> {
				// 返回按鈕
				handleBack()
			}
			R.id.imgbtn_phone_clear -> {
				// 清除電話號碼
				findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText("")
			}
			R.id.imgbtn_code_clear -> {
				// 清除驗證碼
				findViewById<EditText>(R.id.edit_code).setText("")
			}
			// Resend presses before the countdown finishes are ignored.
			R.id.btn_resend -> {
				// 重新發送驗證碼
				if (canResend) {
					showProgress(cont, "發送中")
					sendPhoneVerify()
				}
			}
			R.id.btn_send_code -> {
				// 發送驗證碼
				if (findViewById<Button>(R.id.btn_send_code).text == getString(R.string.resend_code)) {
					// 重新發送簡訊：重新進入手機驗證登入輸入代碼畫面或開始倒數
					if (verifyType == "phoneNumber") {
						openPhoneCodeScreen()
					} else {
						startCountdown()
					}
				} else {
					if (verifyType == "phoneCode") {
						// This check reads edit_code, while automatic submission is driven by
						// etPhoneCheckEnterPhoneCode in showCodeDigits.
						if (findViewById<EditText>(R.id.edit_code).text.toString() != "" &&
							findViewById<EditText>(R.id.edit_code).text.toString().length == 4) {
							showProgress(cont, "驗證中")
							verifyCode()
							findViewById<TextInputLayout>(R.id.inputlayout_code).error = ""
						} else {
							findViewById<TextInputLayout>(R.id.inputlayout_code).error = "!"
							ToastUtils.getInstance().showCenteredMessage(cont, "驗證碼好像不太對喔")
						}
					} else {
						// 驗證手機號碼格式
						if (findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).text.toString().length == 10 &&
							findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).text.toString().startsWith("09")) {
							if (loginType == "mobile") {
								trackFirstOpen("F_click_mobile_message")
							} else if (loginType == "fb") {
								trackFirstOpen("F_click_FB_message")
							}
							findViewById<TextInputLayout>(R.id.til_et_name1).error = ""
							showProgress(cont, "發送中")
							sendPhoneVerify()
						} else {
							ToastUtils.getInstance().showCenteredMessage(cont, "手機號碼好像不太對喔")
						}
					}
				}
			}
		}
	}

	/**
	 * When the flow came from a Facebook login, the back key is consumed and nothing happens.
	 * Otherwise it runs handleBack and returns false.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return when (keyCode) {
			KeyEvent.KEYCODE_BACK -> {
				// 返回鍵
				if (fromFBLogin) {
					true
				} else {
					handleBack()
					false
				}
			}
			else -> super.onKeyDown(keyCode, event)
		}
	}

	/**
	 * The call order matters: the layout must exist before views are found, and the extras must be
	 * read before setupViews uses the mode and phone. Observers are registered before any request
	 * can be sent, and listeners before the number prefill.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// 初始化布局
		setupPage(R.layout.activity_phone_check)

		applyDefaultWindowStyle()

		readArguments()

		initPlaceholder()

		observeViewModel()

		initListeners()

		setupViews()
	}

	/**
	 * Picks the exit path from the mode and member state. Existing non-first-time members, or
	 * anyone on the code step, go back normally. New or first-time users on the number step are
	 * sent to Login, or asked to confirm discarding a Facebook or Apple binding.
	 */
	private fun handleBack() {
		hideKeyboard2()
		// Since && binds before ||, this reads (existing member and not first time) or code step.
		// For example, a new member on the number step gives false || false and takes the else
		// branch.
		if (!isNewMember && !firstTime || verifyType != "phoneNumber") {
			// A number-step member with user mode "2" whose stored verify_status is not "2" is
			// warned before leaving; cancelling the dialog finishes, and confirming stays.
			if (verifyType == "phoneNumber" && !fromFBLogin && AppPreferences.instance.userMode == "2") {
				val verifyStatus: String? = getPref(
						"mobile",
						"verify_status"
				)
				if (verifyStatus != "2") {
					DialogHelper.showAlertDialog(
						this,
						"提醒您",
						"要完成驗證手機才能夠刊登\n是否要離開驗證手機",
						"繼續驗證",
						"離開驗證",
						object :
							DialogHelper.CancelActionListener {
							override fun onConfirm() {
							}

							override fun cancel() {
								finish()
								applyTransition(1)
							}
						}
					)
				} else {
					finish()
					applyTransition(1)
				}
			} else if (verifyType == "phoneCode") {
				val intent = Intent()
				val bundle = Bundle()

				// From the code step, either return to Login or reopen this activity in number
				// mode with the original extras and the current phone.
				if (isNewLoginView) {
					// 登入主頁
					intent.setClass(this@PhoneCheck, Login::class.java)
					bundle.putString("from", from)
					bundle.putBoolean("FirstTime", firstTime)
					bundle.putString("phoneNumber", phone)
				} else {
					// 回到輸入手機號碼畫面
					intent.setClass(this@PhoneCheck, PhoneCheck::class.java)
					bundle.putAll(extrasBundle)
					bundle.putString("type", "phoneNumber")
					bundle.putString("phone", phone)
					bundle.putBoolean("FirstTime", firstTime)
					bundle.putString("login_type", loginType)
					bundle.putBoolean("isNew", isNewMember)
				}
				intent.putExtras(bundle)
				startActivity(intent)
				finish()
				applyTransition(1)
			} else {
				finish()
				applyTransition(1)
			}
		} else {
			// Only Facebook or Apple bindings ask before discarding; without third-party data, or
			// with another login type, this goes straight to Login.
			val data = thirdPartyRequestModel
			if (data == null) {
				launchLogin()
			} else if (data.loginType == LoginType.FBLOGIN.type ||
				data.loginType == LoginType.AppleIDLOGIN.type
			) {
				showDiscardAccountDialog()
			} else {
				launchLogin()
			}
		}
	}

	/**
	 * Draws the code one character per box and moves the lowline image to the next empty slot. For
	 * example, "12" fills boxes one and two and marks box three. Input longer than 4 only marks
	 * the first box and returns without sending.
	 */
	private fun showCodeDigits(codeText: String) {
		val chars = codeText.toCharArray()
		findViewById<ImageView>(R.id.ivPhoneCheckLineFirst).setImageResource(R.drawable.v5_loading_checking_icon_highline)
		findViewById<ImageView>(R.id.ivPhoneCheckLineSecond).setImageResource(R.drawable.v5_loading_checking_icon_highline)
		findViewById<ImageView>(R.id.ivPhoneCheckLineThird).setImageResource(R.drawable.v5_loading_checking_icon_highline)
		findViewById<ImageView>(R.id.ivPhoneCheckLineFourth).setImageResource(R.drawable.v5_loading_checking_icon_highline)

		if (codeText.length > 4) {
			findViewById<ImageView>(R.id.ivPhoneCheckLineFirst).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
			return
		}

		// Each box is filled from its index, or blanked when the code is shorter.
		if (codeText.isNotEmpty()) {
			findViewById<TextView>(R.id.tvPhoneCheckCodeFirst).text = chars[0].toString()
			findViewById<ImageView>(R.id.ivPhoneCheckLineFirst).setImageResource(R.drawable.v5_loading_checking_icon_highline)
			findViewById<ImageView>(R.id.ivPhoneCheckLineSecond).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
		} else {
			findViewById<ImageView>(R.id.ivPhoneCheckLineFirst).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
			findViewById<TextView>(R.id.tvPhoneCheckCodeFirst).text = ""
		}

		if (codeText.length > 1) {
			findViewById<TextView>(R.id.tvPhoneCheckCodeSecond).text = chars[1].toString()
			findViewById<ImageView>(R.id.ivPhoneCheckLineSecond).setImageResource(R.drawable.v5_loading_checking_icon_highline)
			findViewById<ImageView>(R.id.ivPhoneCheckLineThird).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
		} else {
			findViewById<TextView>(R.id.tvPhoneCheckCodeSecond).text = ""
		}

		if (codeText.length > 2) {
			findViewById<TextView>(R.id.tvPhoneCheckCodeThird).text = chars[2].toString()
			findViewById<ImageView>(R.id.ivPhoneCheckLineThird).setImageResource(R.drawable.v5_loading_checking_icon_highline)
			findViewById<ImageView>(R.id.ivPhoneCheckLineFourth).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
		} else {
			findViewById<TextView>(R.id.tvPhoneCheckCodeThird).text = ""
		}

		// The fourth character submits immediately, so typing the last digit both fills the box
		// and starts verification.
		if (codeText.length > 3) {
			findViewById<TextView>(R.id.tvPhoneCheckCodeFourth).text = chars[3].toString()
			findViewById<ImageView>(R.id.ivPhoneCheckLineFourth).setImageResource(R.drawable.v5_loading_checking_icon_lowline)
			showProgress(cont, "驗證中")
			verifyCode()
		} else {
			findViewById<TextView>(R.id.tvPhoneCheckCodeFourth).text = ""
		}
	}

	/**
	 * Opens Login with the origin, the first-time flag and the current number so that it can be
	 * prefilled, then closes this screen.
	 */
	private fun  launchLogin() {
		val intent = Intent()
		val bundle = Bundle()
		intent.setClass(this@PhoneCheck, Login::class.java)
		bundle.putString("from", from)
		bundle.putBoolean("FirstTime", firstTime)
		bundle.putString("phoneNumber", phone)
		intent.putExtras(bundle)
		startActivity(intent)
		finish()
		applyTransition(1)
	}

	/**
	 * Toggles rather than forces the soft keyboard, so the result depends on whether it is already
	 * open.
	 */
	fun showKeyboard() {
		try {
			val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
		} catch (e: NullPointerException) {
			e.printStackTrace()
		}
	}

	//強制隱藏鍵盤
	private fun hideKeyboard2() {
		try {
			val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			// Toggles only when the input method is active for a view.
			if (imm.isActive) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
			}
		} catch (e: NullPointerException) {
			e.printStackTrace()
		}
	}

	/**
	 * Unlike handleVerifyCodeResult, this writes every field even when empty. It also sets both
	 * banner flags and logs the login event.
	 */
	private fun saveLoginData(
		member: LoginApiResult,
		event: String
	) {
		AppPreferences.instance.name = member.name
		AppPreferences.instance.mail = member.email
		AppPreferences.instance.mobile = member.mobile
		putStringPref("loginData", "loginKey", member.login_key)
		AppPreferences.instance.setUserMode(this@PhoneCheck, member.user_mode)
		putStringPref("loginData", "mid", member.m_id)
		putStringPref("loginData", "chkKey", member.login_key)
		ToastUtils.getInstance().showCenteredMessage(this, "登入成功")
		putBooleanPref("banner", "LeadingPass_company", true)
		putBooleanPref("banner", "LeadingPass_part", true)
		trackEventWithScreen(event, "登入")
	}

	// FB第三方登入
	private fun handleFacebookLogin(responseModel: SuccessResponseModel<List<LoginApiResult>>) {
		// Nothing is saved or opened when the reply has no first member; the app check is still
		// sent afterwards.
		responseModel.data?.let {
			it.getOrNull(0)?.let { member ->
				if (member.is_new_member) {
					val params = Bundle().apply {
						putString(
							"fb_registration_method",
							"Facebook"
						)
					}
					logEventWithBundle(
						"fb_register",
						"fb_mobile_complete_registration",
						"第三方註冊",
						params
					)
				}
				saveLoginData(
					member = member,
					event = "fb_login"
				)
				val intent = Intent()
				val bundle = Bundle()
				// A non-zero confirm_type opens the confirmation page with that type; 0 goes to
				// the main tabs.
				if (member.confirm_type != 0) {
					isTransitionEnabled = false
					intent.setClass(this@PhoneCheck, Confirm::class.java)
					bundle.putInt("type", member.confirm_type)
					intent.putExtras(bundle)
					startActivity(intent)
					finish()
					applyTransition(2)
				} else {
					// Marks the main tabs as reached through a Facebook login.
					bundle.putBoolean("fromFBLogin", true)
					bundle.putBoolean("FirstTime", firstTime)
					bundle.putString("next_type", "fb")
					bundle.putString("login_type", "fb")
					intent.setClass(this@PhoneCheck, MainTabActivity::class.java)
					intent.putExtras(bundle)
					startActivity(intent)
					finish()
					applyTransition(2)
				}
			}
		}
		// Runs after the data check, so it is sent even when the reply carries no member.
		AppConfigPresenter(this@PhoneCheck).sendAppCheck()
	}

	// Apple 第三方登入
	private fun handleAppleLogin(responseModel: SuccessResponseModel<List<LoginApiResult>>) {
		// Same steps as the Facebook handler except for the registration method and event names
		// logged.
		responseModel.data?.let {
			it.getOrNull(0)?.let { member ->
				if (member.is_new_member) {
					val params = Bundle().apply {
						putString(
							"fb_registration_method",
							"Apple"
						)
					}
					logEventWithBundle(
						"appleID_register",
						"fb_mobile_complete_registration",
						"第三方註冊",
						params
					)
				}
				saveLoginData(
					member = member,
					event = "appleID_login"
				)
				val intent = Intent()
				val bundle = Bundle()
				if (member.confirm_type != 0) {
					isTransitionEnabled = false
					intent.setClass(this@PhoneCheck, Confirm::class.java)
					bundle.putInt("type", member.confirm_type)
					intent.putExtras(bundle)
					startActivity(intent)
					finish()
					applyTransition(2)
				} else {
					// The Apple path sends the same Facebook flags and "fb" types to the main
					// tabs.
					bundle.putBoolean("fromFBLogin", true)
					bundle.putBoolean("FirstTime", firstTime)
					bundle.putString("next_type", "fb")
					bundle.putString("login_type", "fb")
					intent.setClass(this@PhoneCheck, MainTabActivity::class.java)
					intent.putExtras(bundle)
					startActivity(intent)
					finish()
					applyTransition(2)
				}
			}
		}
		AppConfigPresenter(this@PhoneCheck).sendAppCheck()
	}
}
