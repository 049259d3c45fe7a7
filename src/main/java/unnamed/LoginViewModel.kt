/*
 * Turns each login-screen action into one repository request and publishes the outcome through
 * LiveData. Every method builds a RequestModel from its arguments, calls observeMainThread on the
 * chain, and subscribes with two callbacks. On success the response goes into that method's own
 * LiveData field. On failure the throwable is mapped by ApiErrorMapper.handleThrowable and posted
 * to the shared errorExceptionLiveData, so a screen has to observe both to see every result. Each
 * subscription is handed to addDisposable rather than dropped, and nothing in this class cancels a
 * single request on its own.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.login.LoginApiResult
import tw.com.lorvinix.model.data.callApiResult.login.LoginVerifyModel
import tw.com.lorvinix.model.data.callApiResult.login.ThirdPartyRequestModel
import tw.com.lorvinix.model.data.callApiResult.other.WebLinkModel

/**
 * Fields are written with .value, which LiveData only allows on the main thread, which is why
 * every chain below calls observeMainThread before subscribing.
 */
class LoginViewModel(private val loginRepository: LoginRepository) : LoadingViewModel() {
    val fbLoginResult = MutableLiveData<SuccessResponseModel<List<LoginApiResult>>>()
    val appleLoginUrl = MutableLiveData<SuccessResponseModel<Any>>()
    val appleLogin = MutableLiveData<SuccessResponseModel<List<LoginApiResult>>>()
    /**
     * This field and mobileVerificationLiveData share a type but are filled by different calls,
     * postMobileLoginVerify and postMobileVerification, so an observer can tell which request
     * answered.
     */
    val mobileLoginVerifyLiveData = MutableLiveData<SuccessResponseModel<List<LoginVerifyModel>>>()
    val mobileVerificationLiveData = MutableLiveData<SuccessResponseModel<List<LoginVerifyModel>>>()
    /**
     * Holds a single LoginVerifyModel rather than a list, unlike the other verification fields.
     */
    val thirdPartyVerificationLiveData =
        MutableLiveData<SuccessResponseModel<LoginVerifyModel>>()
    val patchMobileVerificationLiveData =
        MutableLiveData<SuccessResponseModel<List<LoginApiResult>>>()
    val patchThirdPartyVerifyCodeLiveData = MutableLiveData<SuccessResponseModel<Any>>()
    val mobileLoginLiveData = MutableLiveData<SuccessResponseModel<List<LoginApiResult>>>()
    val webLinkLiveData = MutableLiveData<SuccessResponseModel<WebLinkModel>>()
    /**
     * Receives a ThirdPartyRequestModel that checkMobileBinding builds itself, mixing caller
     * arguments with fields from the response, rather than the raw server payload.
     */
    val checkMobileLiveData = MutableLiveData<ThirdPartyRequestModel>()

    /**
     * Sends user id, login type and mobile together as one request, and the answer lands in
     * thirdPartyVerificationLiveData.
     */
    fun verifyThirdPartyBinding(userId: String, loginType: Int, mobile: String) {
        val loginVerifyDisposable = loginRepository
            .postThirdPartyBindingVerification(
                RequestModel(
                    user_id = userId,
                    login_type = loginType,
                    mobile = mobile
                )
            )
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    thirdPartyVerificationLiveData.value = it
                }, {
                    // Errors from any step of the chain arrive here and are reported only through
                    // errorExceptionLiveData; thirdPartyVerificationLiveData keeps its previous
                    // value.
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(loginVerifyDisposable)
    }

    @SuppressLint("CheckResult")
    fun requestAppleLoginUrl() {
        val noticeDisposable = loginRepository.getAppleLoginUrl()
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    appleLoginUrl.value = it
                },
                {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(noticeDisposable)
    }

    /**
     * Email and name are not part of the request body and are only carried through into the
     * ThirdPartyRequestModel built on success.
     */
    @SuppressLint("CheckResult")
    fun checkMobileBinding(
        userId: String?,
        loginType: Int,
        email: String?,
        name: String?,
        code: String?,
        idToken: String?
    ) {
        val checkMobileLoginDisposable = loginRepository.getCheckMobileBinding(
            RequestModel(
                user_id = userId,
                login_type = loginType,
                code = code,
                id_token = idToken
            )
        )
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    // If userId is null the server's userId is used, so a call with userId = null
                    // picks up it.userId. If the caller passed "abc", "abc" is kept even when the
                    // response holds another id. isBinding and status_code always come from the
                    // response, and the rest comes from the arguments.
                    checkMobileLiveData.value = ThirdPartyRequestModel(
                        userId = userId ?: it.userId,
                        email = email,
                        name = name,
                        code = code,
                        idToken = idToken,
                        isBinding = it.isBinding,
                        loginType = loginType,
                        status_code = it.status_code
                    )
                },
                {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(checkMobileLoginDisposable)
    }

    /**
     * Both type and url go into the request as given, and a null link is passed through unchanged.
     */
    fun requestWebLink(webType: Int, link: String?) {
        val requestWebLinkDisposable =
            loginRepository.getWebPathWithLoginKey(
                RequestModel(
                    type = webType,
                    url = link
                )
            )
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe(
                    {
                        webLinkLiveData.value = it
                    },
                    {
                        errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                    })
        addDisposable(requestWebLinkDisposable)
    }

    /**
     * Sends the mobile number with the code the user entered, and the response goes to
     * patchMobileVerificationLiveData.
     */
    fun patchMobileVerification(mobile: String, verifyCode: String) {
        val loginDisposable =
            loginRepository.patchMobileVerification(
                RequestModel(
                    mobile = mobile,
                    verify_code = verifyCode
                )
            )
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({
                        patchMobileVerificationLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(loginDisposable)
    }

    /**
     * Builds the same mobile and verify_code request as patchMobileVerification but calls the
     * third-party binding endpoint and reports to patchThirdPartyVerifyCodeLiveData.
     */
    fun patchThirdPartyVerifyCode(
        mobile: String,
        verifyCode: String
    ) {
        val patchThirdPartyBindingVerifyCodeDisposable =
            loginRepository.patchThirdPartyBindingVerifyCode(
                RequestModel(
                    mobile = mobile,
                    verify_code = verifyCode
                )
            )
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({
                        patchThirdPartyVerifyCodeLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(patchThirdPartyBindingVerifyCodeDisposable)
    }

    /**
     * code and idToken are non-null while the other arguments may be null. The phone argument is
     * sent in the request's mobile field.
     */
    fun postAppleLogin(
        userId: String?,
        email: String?,
        name: String?,
        code: String,
        idToken: String,
       phone: String?
    ) {
        val appleLoginDisposable =
            loginRepository
                .postAppleLogin(
                    RequestModel(
                        user_id = userId,
                        email = email,
                        code = code,
                        name = name,
                        id_token = idToken,
                        mobile = phone
                    )
                )
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe(
                    {
                        // The response is stored in appleLogin, not appleLoginUrl, which only
                        // requestAppleLoginUrl fills.
                        appleLogin.value = it
                    },
                    {
                        errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                    })
        addDisposable(appleLoginDisposable)
    }

    /**
     * The Facebook id goes into fb_id and phone into mobile, while email and name may be null and
     * are sent as given.
     */
    fun postFbLogin(fbLogin: String, email: String?, name: String?  , phone: String?) {
        val fbLoginDisposable =
            loginRepository.postFBLogin(
                RequestModel(
                    fb_id = fbLogin,
                    email = email,
                    name = name,
                    mobile = phone
                )
            )
                .observeMainThread()
                .subscribe(
                    {
                        fbLoginResult.value = it
                    },
                    {
                        errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                    })
        addDisposable(fbLoginDisposable)
    }

    /**
     * Sends the mobile number together with the verification code, and the login result goes to
     * mobileLoginLiveData.
     */
    fun postMobileLogin(mobile: String, verifyCode: String) {
        val loginDisposable = loginRepository.postMobileLogin(
            RequestModel(
                mobile = mobile,
                verify_code = verifyCode
            )
        )
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    mobileLoginLiveData.value = it
                },
                {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(loginDisposable)
    }

    /**
     * Sends only the mobile number, with no code, and the reply goes to mobileLoginVerifyLiveData.
     */
    fun postMobileLoginVerify(mobile: String) {
        val loginVerifyDisposable = loginRepository
            .postMobileLoginVerify(
                RequestModel(
                    mobile = mobile
                )
            )
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    mobileLoginVerifyLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        addDisposable(loginVerifyDisposable)
    }

    /**
     * Sends the same mobile-only body as postMobileLoginVerify but calls postMobileVerification
     * and reports to mobileVerificationLiveData.
     */
    fun postMobileVerification(mobile: String) {
        val loginVerifyDisposable = loginRepository
            .postMobileVerification(
                RequestModel(
                    mobile = mobile
                )
            )
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                    mobileVerificationLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
                })
        // Like every method here, the subscription is registered through addDisposable rather than
        // kept in a field.
        addDisposable(loginVerifyDisposable)
    }

}
