/*
 * Wraps two ApiService calls and returns their Singles untouched. getBasicInfo sends only the
 * shared base parameters from ApiParameters, while getCheckAppInfo sends the caller's RequestModel
 * turned into a body map.
 */
package unnamed

import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.other.BasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.other.CheckAppInfoModel
import unnamed.ConvertUtils.getRequestBodyUsingMap

/** The app-wide lists (basic_info) and the app check (check_app). */
class OtherRepository(private val api: ApiService) {
    fun getBasicInfo(): Single<SuccessResponseModel<MutableList<BasicInfoModel>>> =
        api.getBasicInfo(ApiParameters.instance.buildBaseParams())

    fun getCheckAppInfo(request: RequestModel): Single<SuccessResponseModel<MutableList<CheckAppInfoModel>>> =
        api.getCheckApp(request.getRequestBodyUsingMap())
}
