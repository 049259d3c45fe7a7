/*
 * Wraps the mission profile verification endpoints of the API service, keeping no state of its
 * own, so the calls can be made in any order. Seven methods turn SendMissionProfileVerifyData into
 * a payload map with AppUtils.toFilterMap. getProfileVerify takes no input and sends a default
 * RequestModel converted through Gson instead. Method names do not match the ApiService methods
 * they call, so check the call target before changing one.
 */
package unnamed

import io.reactivex.Single

import com.google.gson.Gson
import java.util.LinkedHashMap
import tw.com.lorvinix.model.data.callApiParameter.missionProfileVerify.SendMissionProfileVerifyData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.FacePhotoResultData
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyData

/**
 * Each method passes a payload map to one chickPtApi call and returns that call's Single unchanged.
 */
class MissionProfileRepository(
    private val chickPtApi: ApiService
) {
    /**
     * The response body is typed Any here, as it is for sendVerification, submitMissionProfile,
     * resubmitProfile and cancelProfileVerify.
     */
    fun submitProfile(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<Any>> {
        return chickPtApi.checkIdCard(AppUtils.toFilterMap(listData))
    }

    fun getFacePhotos(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<List<FacePhotoResultData>>> {
        return chickPtApi.getCasePhotos(AppUtils.toFilterMap(listData))
    }

    fun getProfileVerify(): Single<SuccessResponseModel<MissionProfileVerifyData>> {
        // A fresh RequestModel goes to JSON and then into a string map. An empty LinkedHashMap is
        // sent if Gson returns null.
        return chickPtApi.editCaseProfile(Gson().fromJson<Map<String, String>>(Gson().toJson(RequestModel(), RequestModel::class.java), MapTypeToken().type) ?: LinkedHashMap())
    }

    fun sendVerification(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<Any>> {
        return chickPtApi.auditFacePhoto(AppUtils.toFilterMap(listData))
    }

    /**
     * Returns the same MissionProfileVerifyData type as getProfileVerify, but comes from the
     * analyzeIdCard call.
     */
    fun getVerificationStatus(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<MissionProfileVerifyData>> {
        return chickPtApi.analyzeIdCard(AppUtils.toFilterMap(listData))
    }

    fun submitMissionProfile(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<Any>> {
        return chickPtApi.auditCaseProfile(AppUtils.toFilterMap(listData))
    }

    fun resubmitProfile(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<Any>> {
        return chickPtApi.submitIdCardAudit(AppUtils.toFilterMap(listData))
    }

    fun cancelProfileVerify(listData: SendMissionProfileVerifyData): Single<SuccessResponseModel<Any>> {
        return chickPtApi.updateIdCardAudit(AppUtils.toFilterMap(listData))
    }
}
