/*
 * Turns each RequestModel into a request body with getRequestBodyUsingMap and returns the
 * ApiService call's Single as is, adding no schedulers or error handling. The two audit calls
 * yield a NonageResultModel directly, while the others wrap their data in SuccessResponseModel.
 */
package unnamed

import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.nonageModel.NonageResultModel
import tw.com.lorvinix.model.data.callApiResult.setting.SettingDataModel
import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel
import tw.com.lorvinix.model.data.callApiResult.underEighteen.NonageAgreementModel
import unnamed.ConvertUtils.getRequestBodyUsingMap

/** The settings page, the specifications and the under-eighteen audits. */
class SettingRepository(private val api: ApiService) {
    fun getNonageAgreementEdit(request: RequestModel): Single<SuccessResponseModel<NonageAgreementModel>> =
        api.editNonageAgreement(request.getRequestBodyUsingMap())

    fun getSettingData(request: RequestModel): Single<SuccessResponseModel<SettingDataModel>> =
        api.getSetting(request.getRequestBodyUsingMap())

    /**
     * Takes no request: the body is the shared base parameters from ApiParameters.
     */
    fun getSpecification(): Single<SuccessResponseModel<List<SpecificationDataModel>>> =
        api.getSpecifications(ApiParameters.instance.buildBaseParams())

    fun postNonageAgreementAudit(request: RequestModel): Single<NonageResultModel> =
        api.auditNonageAgreement(request.getRequestBodyUsingMap())

    fun postNonageAudit(request: RequestModel): Single<NonageResultModel> =
        api.auditNonage(request.getRequestBodyUsingMap())
}
