/*
 * Wraps the login, verification and mobile-binding calls of ApiService. Each method turns the
 * caller's RequestModel into a request body map with getRequestBodyUsingMap and returns the
 * service's Single unchanged, so the caller subscribes, picks threads and handles errors. Only
 * getAppleLoginUrl takes no request, and nothing here keeps state between calls.
 */
package unnamed

import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.login.LoginApiResult
import tw.com.lorvinix.model.data.callApiResult.login.LoginVerifyModel
import tw.com.lorvinix.model.data.callApiResult.other.WebLinkModel
import unnamed.ConvertUtils.getRequestBodyUsingMap

/** Sign-in by mobile, Facebook and Apple, mobile binding, and links that carry the login key. */
class LoginRepository(private val api: ApiService) {
    /**
     * Answers with a single LoginVerifyModel, while the two verify calls below answer with lists
     * of it.
     */
    fun postThirdPartyBindingVerification(request: RequestModel): Single<SuccessResponseModel<LoginVerifyModel>> =
        api.thirdPartyBindingVerification(request.getRequestBodyUsingMap())

    fun getAppleLoginUrl(): Single<SuccessResponseModel<Any>> = api.getAppleAuthUrl()

    fun getCheckMobileBinding(request: RequestModel): Single<SuccessResponseModel<Any>> =
        api.checkMobileBinding(request.getRequestBodyUsingMap())

    fun getWebPathWithLoginKey(request: RequestModel): Single<SuccessResponseModel<WebLinkModel>> =
        api.getWebPathWithLoginKey(request.getRequestBodyUsingMap())

    /**
     * The name's prefix doesn't pick the HTTP verb; ApiService.verifyMobile's declaration does.
     * The answer has the same type as the sign-in calls.
     */
    fun patchMobileVerification(request: RequestModel): Single<SuccessResponseModel<List<LoginApiResult>>> =
        api.verifyMobile(request.getRequestBodyUsingMap())

    fun patchThirdPartyBindingVerifyCode(request: RequestModel): Single<SuccessResponseModel<Any>> =
        api.bindVerifyCode(request.getRequestBodyUsingMap())

    /**
     * The Apple, Facebook and mobile sign-ins share one answer type, a list of LoginApiResult.
     */
    fun postAppleLogin(request: RequestModel): Single<SuccessResponseModel<List<LoginApiResult>>> =
        api.appleLogin(request.getRequestBodyUsingMap())

    fun postFBLogin(request: RequestModel): Single<SuccessResponseModel<List<LoginApiResult>>> =
        api.fbLogin(request.getRequestBodyUsingMap())

    fun postMobileLogin(request: RequestModel): Single<SuccessResponseModel<List<LoginApiResult>>> =
        api.loginMobile(request.getRequestBodyUsingMap())

    /**
     * Answers with a list of LoginVerifyModel, like postMobileVerification.
     */
    fun postMobileLoginVerify(request: RequestModel): Single<SuccessResponseModel<List<LoginVerifyModel>>> =
        api.loginMobileVerify(request.getRequestBodyUsingMap())

    fun postMobileVerification(request: RequestModel): Single<SuccessResponseModel<List<LoginVerifyModel>>> =
        api.verifyMobileBinding(request.getRequestBodyUsingMap())
}
